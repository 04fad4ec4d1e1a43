// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    InetSocketAddress getAddress();
    void kickPlayer(String message);
    void sendPluginMessage(Plugin source, String channel, byte[] message);
    void updateInventory();
}
