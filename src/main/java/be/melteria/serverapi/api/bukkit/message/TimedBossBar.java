/*
 * Drains a BossBar from its current progress to zero over a number of seconds and then clears it.
 * The constructor hides the bar and registers it in a static list. start shows the bar and runs a
 * timer every 20 ticks that subtracts a fixed step. On reaching zero, removeBar detaches the bar's
 * players, hides it and unregisters it; removeBars does this for every registered bar.
 */
package be.melteria.serverapi.api.bukkit.message;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TimedBossBar {

    private static List<TimedBossBar> bars = new ArrayList<>();

    private final BossBar bar;
    private JavaPlugin plugin;
    private int task;
    private double remove;

    public TimedBossBar(JavaPlugin plugin, int seconds, BossBar bar) {
        this.plugin = plugin;
        this.bar = bar;

        // Step per second as a share of a full bar: seconds 4 gives 0.25, so a bar at 1.0 empties
        // on the fourth timer run.
        this.remove = (1.0 / seconds);

        this.bar.setVisible(false);

        bars.add(this);
    }

    public static void removeBars() {
        // Iterates a copy because removeBar removes entries from bars.
        for (TimedBossBar bossBar : new ArrayList<>(bars)) {
            bossBar.removeBar();
         }
    }

    public TimedBossBar addPlayer(Player player) {
        if(player != null) bar.addPlayer(player);

        return this;
    }

    public TimedBossBar addPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            addPlayer(player);
        }

        return this;
    }

    public TimedBossBar removePlayer(Player player) {
        if(player != null) bar.removePlayer(player);

        return this;
    }

    public TimedBossBar removePlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            removePlayer(player);
        }

        return this;
    }

    public void start(JavaPlugin plugin) {
        this.bar.setVisible(true);

        // First run and repeat are both 20 ticks, one second at normal server speed.
        task = Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
            @Override
            public void run() {
                double progress = bar.getProgress() - remove;

                // Below a millionth is floating error, not a share still to show; clamped at zero
                // since BossBar rejects progress below zero.
                bar.setProgress(progress < 0.000001 ? 0.0 : progress);

                if (bar.getProgress() <= 0.0) {
                    removeBar();
                    cancelTask();

                }
            }
        }, 20L, 20L).getTaskId();
    }

    public void removeBar() {
        for (Player player : bar.getPlayers()) {
            bar.removePlayer(player);
        }

        bar.setVisible(false);

        if(bars.contains(this)) bars.remove(this);
    }

    private void cancelTask() {
        Bukkit.getScheduler().cancelTask(task);
    }
}
