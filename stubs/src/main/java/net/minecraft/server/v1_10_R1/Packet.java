// Stand-in for the Minecraft server's packet type (v1_10_R1).
package net.minecraft.server.v1_10_R1;

public interface Packet<T> {
}
