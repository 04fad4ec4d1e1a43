// Stand-in for the Bukkit API's BossBar: a progress bar and the players who see it.
package org.bukkit.boss;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.entity.Player;

public class BossBar {
    private final String title;
    private final BarColor color;
    private final BarStyle style;
    private final List<Player> players = new CopyOnWriteArrayList<Player>();
    private volatile double progress = 1.0;
    private volatile boolean visible = true;

    /**
     * The flags are ignored here, unlike Bukkit, where a bar keeps flags such as DARKEN_SKY and
     * reports them through hasFlag.
     */
    public BossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        this.title = title;
        this.color = color;
        this.style = style;
    }

    public String getTitle() { return title; }
    public BarColor getColor() { return color; }
    public double getProgress() { return progress; }

    public void setProgress(double progress) {
        if (progress < 0.0 || progress > 1.0) {
            throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
        }
        this.progress = progress;
    }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public void addPlayer(Player player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public void removePlayer(Player player) { players.remove(player); }
    public List<Player> getPlayers() { return new ArrayList<Player>(players); }
}
