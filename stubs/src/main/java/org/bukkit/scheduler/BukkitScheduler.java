// Stand-in for the Bukkit API's BukkitScheduler; delays and periods are in ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
    BukkitTask runTask(Plugin plugin, Runnable task);
    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
    void cancelTask(int taskId);
    void cancelTasks(Plugin plugin);
}
