// Stand-in for the Minecraft server singleton (v1_8_R1).
package net.minecraft.server.v1_8_R1;

public abstract class MinecraftServer {

    private static MinecraftServer server;

    protected MinecraftServer() { server = this; }

    public static MinecraftServer getServer() { return server; }
}
