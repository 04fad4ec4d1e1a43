// Stand-in for the Minecraft server's packet type (v1_9_R1).
package net.minecraft.server.v1_9_R1;

public interface Packet<T> {
}
