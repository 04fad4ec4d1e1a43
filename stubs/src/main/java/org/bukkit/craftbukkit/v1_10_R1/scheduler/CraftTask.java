// Stand-in server: a task of the stand-in scheduler.
package org.bukkit.craftbukkit.v1_10_R1.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

class CraftTask implements BukkitTask {
    final Plugin owner;
    final Runnable task;
    final int id;
    final long period;
    long nextRun;
    volatile boolean cancelled;

    CraftTask(Plugin owner, Runnable task, int id, long nextRun, long period) {
        this.owner = owner;
        this.task = task;
        this.id = id;
        this.nextRun = nextRun;
        this.period = period;
    }

    void run() {
        try {
            task.run();
        } catch (Throwable t) {
            // Failures go to standard error here rather than to the server logger as in
            // CraftBukkit.
            System.err.println("Task #" + id + " for " + owner.getName() + " generated an exception");
            t.printStackTrace();
        }
    }

    @Override public int getTaskId() { return id; }
    @Override public void cancel() { cancelled = true; }
}
