// Stand-in for the Bukkit API's BukkitRunnable: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Only timer scheduling exists here; Bukkit also offers runTask, runTaskLater and asynchronous
 * variants.
 */
public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public synchronized void cancel() { Bukkit.getScheduler().cancelTask(getTaskId()); }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        if (task != null) {
            throw new IllegalStateException("Already scheduled as " + task.getTaskId());
        }
        return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public synchronized int getTaskId() {
        if (task == null) {
            throw new IllegalStateException("Not scheduled yet");
        }
        return task.getTaskId();
    }
}
