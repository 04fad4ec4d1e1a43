// Stand-in server: a player known by name who is not online.
package org.bukkit.craftbukkit.v1_10_R1;

import java.util.*;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class CraftOfflinePlayer implements OfflinePlayer {
    private final CraftServer server;
    private final String name;

    CraftOfflinePlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override public String getName() { return name; }
    @Override public UUID getUniqueId() { return CraftServer.offlineUUID(name); }
    @Override public boolean isOp() { return server.operators.contains(name.toLowerCase(Locale.ENGLISH)); }

    @Override public void setOp(boolean value) {
        if (value) {
            server.operators.add(name.toLowerCase(Locale.ENGLISH));
        } else {
            server.operators.remove(name.toLowerCase(Locale.ENGLISH));
        }
    }

    @Override public boolean isOnline() { return getPlayer() != null; }

    @Override public boolean hasPlayedBefore() {
        return server.playedBefore.contains(name.toLowerCase(Locale.ENGLISH));
    }

    @Override public Player getPlayer() { return server.getPlayerExact(name); }
}
