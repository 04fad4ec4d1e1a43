// Stand-in for the Minecraft server's packet type (v1_8_R3).
package net.minecraft.server.v1_8_R3;

public interface Packet<T> {
}
