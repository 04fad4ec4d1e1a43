// Stand-in for the Minecraft server's title packet action (v1_8_R1).
package net.minecraft.server.v1_8_R1;

public enum EnumTitleAction { TITLE, SUBTITLE, TIMES, CLEAR, RESET }
