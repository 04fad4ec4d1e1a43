/*
 * Counts an integer down once per run of a repeating synchronous scheduler task and lets
 * subclasses react through four empty hooks. run schedules the task; on each tick it rebuilds the
 * set of final rotations, picks at most one hook for the current value, calls
 * executeEveryRotation, and then decrements. When the value reaches zero, executeLastRotation runs
 * and the task is cancelled.
 */
package be.melteria.serverapi.api.bukkit.message;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Countdown {

    private JavaPlugin plugin;
    /**
     * everyXRotations is used as a modulus on each tick, so it must not be zero.
     */
    private int rotations, lastXRotations = 1, everyXRotations = 1;
    /**
     * Both delays are scheduler ticks; the default 20 is one second at the normal 20 ticks per
     * second.
     */
    private long delay = 20;
    private long startDelay = 20;
    private ArrayList<Integer> lastSeconds = new ArrayList<>();
    private int countdown;

    public Countdown(JavaPlugin plugin, int rotations) {
        this.plugin = plugin;
        this.rotations = rotations;
    }

    public Countdown(JavaPlugin plugin, int rotations, int lastXRotations) {
        this.plugin = plugin;
        this.rotations = rotations;
        setLastXRotations(lastXRotations);
    }

    public Countdown(JavaPlugin plugin, int rotations, int lastXRotations, int everyXRotations) {
        this.plugin = plugin;
        this.rotations = rotations;
        setLastXRotations(lastXRotations);
        setEveryXRotations(everyXRotations);
    }

    /**
     * The delay in between rotations
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * The delay before the countdown starts
     */
    public void setStartDelay(int delay) {
        this.startDelay = delay;
    }

    public int getRotations() {
        return rotations;
    }

    public int getLastXRotations() {
        return lastXRotations;
    }

    public void setLastXRotations(int last) {
        this.lastXRotations = last;
    }

    public int getEveryXRotations() {
        return everyXRotations;
    }

    public void setEveryXRotations(int every) {
        this.everyXRotations = every;
    }

    public void run() {
        countdown  = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

            @Override
            public void run() {
                // Rebuilt each tick, so a change to lastXRotations during the run takes effect on
                // the next tick.
                setupLastXSeconds();

                // Final rotations take precedence over the every-X check. With rotations 10, last
                // 3 and every 5, values 10 and 5 call executeEveryXRotations, values 3, 2 and 1
                // call executeLastXRotations, and 0 calls executeLastRotation.
                if (rotations != 0) {
                    if (lastSeconds.contains(rotations)) {
                        executeLastXRotations();
                    } else if (rotations % everyXRotations == 0) {
                        executeEveryXRotations();
                    }
                } else {
                    executeLastRotation();
                    cancelCountdown();
                }

                executeEveryRotation();

                rotations--;
            }

        }, startDelay, delay);
    }

    public void cancelCountdown() {
        Bukkit.getScheduler().cancelTask(countdown);
    }

    private void setupLastXSeconds() {
        lastSeconds.clear();
        for (int ls = lastXRotations; ls > 0; ls--) {
            lastSeconds.add(ls);
        }
    }

    protected void executeEveryXRotations() {
    }

    protected void executeLastXRotations() {
    }

    protected void executeLastRotation() {
    }

    protected void executeEveryRotation() {
    }


}
