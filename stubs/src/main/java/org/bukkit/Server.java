// Stand-in for the Bukkit API's Server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.boss.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    String getVersion();
    PluginManager getPluginManager();
    BukkitScheduler getScheduler();
    ServicesManager getServicesManager();
    Messenger getMessenger();
    Collection<? extends Player> getOnlinePlayers();
    Player getPlayer(String name);
    OfflinePlayer getOfflinePlayer(String name);
    World getWorld(String name);
    BanList getBanList(BanList.Type type);
    ConsoleCommandSender getConsoleSender();
    int broadcastMessage(String message);
    boolean dispatchCommand(CommandSender sender, String commandLine);
    Inventory createInventory(InventoryHolder owner, int size, String title);
    Inventory createInventory(InventoryHolder owner, InventoryType type);
    BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags);
}
