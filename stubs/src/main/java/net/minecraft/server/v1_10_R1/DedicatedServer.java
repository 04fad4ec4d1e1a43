// Stand-in for the dedicated server (v1_10_R1): the stand-in CraftServer creates it with its
// server.properties file and calls tick() once a tick.
package net.minecraft.server.v1_10_R1;

import java.io.File;

public class DedicatedServer extends MinecraftServer {

    private static final double[] MINUTES = { 1, 5, 15 };

    public final double[] recentTps = new double[] { 20, 20, 20 };

    public PropertyManager propertyManager;

    private long lastTick;

    public DedicatedServer(File propertiesFile) {
        this.propertyManager = new PropertyManager(propertiesFile);
    }

    // Each average decays towards the rate of the last tick by the real time that has passed.
    public void tick() {
        long now = System.nanoTime();
        if (lastTick != 0) {
            double seconds = Math.max(now - lastTick, 1) / 1e9;
            double tps = Math.min(20, 1 / seconds);
            for (int i = 0; i < recentTps.length; i++) {
                double keep = Math.exp(-seconds / (60 * MINUTES[i]));
                recentTps[i] = Math.min(20, recentTps[i] * keep + tps * (1 - keep));
            }
        }
        lastTick = now;
    }
}
