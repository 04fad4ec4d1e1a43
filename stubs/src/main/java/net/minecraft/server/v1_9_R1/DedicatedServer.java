// Stand-in for the dedicated server (v1_9_R1): holds the TPS averages and the properties.
package net.minecraft.server.v1_9_R1;

public class DedicatedServer extends MinecraftServer {

    /**
     * Stays at zero here, unlike the server, which refreshes these averages as it ticks.
     */
    public final double[] recentTps = new double[3];
    public PropertyManager propertyManager = new PropertyManager();
}
