// Stand-in for the Bukkit API's Bukkit: static access to the running server.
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

public final class Bukkit {
    private static volatile Server server;

    private Bukkit() { }

    public static Server getServer() { return server; }
    /**
     * Unlike Bukkit, which throws once a server is set, this replaces it freely, including with
     * null.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static String getVersion() { return server.getVersion(); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static ServicesManager getServicesManager() { return server.getServicesManager(); }
    public static Messenger getMessenger() { return server.getMessenger(); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static BanList getBanList(BanList.Type type) { return server.getBanList(type); }
    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return server.createInventory(owner, type);
    }

    public static BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        return server.createBossBar(title, color, style, flags);
    }
}
