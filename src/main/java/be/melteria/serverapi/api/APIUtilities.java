/*
 * Starts and stops the shared server services for a plugin. onEnable sets up the optional
 * ProtocolLib client version check, the Vault hook, the GUI, NMS, custom block and player data
 * listeners, and the GeoIP lookup. onDisable destroys the custom blocks and saves the data of each
 * online player. The client version sits in a static field, so getClientVersion returns whatever
 * the last onEnable set.
 */
package be.melteria.serverapi.api;

import be.melteria.serverapi.api.bukkit.block.customblock.CustomBlock;
import be.melteria.serverapi.api.bukkit.block.customblock.CustomBlockManager;
import be.melteria.serverapi.api.bukkit.hooks.VaultHook;
import be.melteria.serverapi.api.bukkit.item.gui.GUIListener;
import be.melteria.serverapi.api.bukkit.nms.NMSUtilities;
import be.melteria.serverapi.api.bukkit.player.ClientVersion;
import be.melteria.serverapi.api.bukkit.player.playerdata.Playerdata;
import be.melteria.serverapi.api.bukkit.player.playerdata.PlayerdataConnectionListener;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class APIUtilities {

    /**
     * Stays null unless ProtocolLib was loaded when onEnable ran.
     */
    private static ClientVersion clientVersion;

    private JavaPlugin plugin;

    public APIUtilities(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public static ClientVersion getClientVersion() {
        return clientVersion;
    }

    public void onEnable() {
        if (Bukkit.getPluginManager().getPlugin("ProtocolLib") != null) {
            clientVersion = new ClientVersion(plugin);
        }

        VaultHook.hook();

        // mkdirs creates the plugin data folder so that it exists before GeoIP receives this path.
        final File databaseGeoIP = new File(plugin.getDataFolder(), "GeoIP.dat");
        databaseGeoIP.getParentFile().mkdirs();

        new GUIListener(plugin);

        new NMSUtilities(plugin);
        new CustomBlockManager(plugin);

        new PlayerdataConnectionListener(plugin);

        new be.melteria.serverapi.api.bukkit.location.GeoIP(databaseGeoIP);
    }

    public void onDisable() {
        // Iterates over a copy, so the loop is not disturbed if destroy changes the manager's
        // list.
        for (CustomBlock customBlock : new ArrayList<>(CustomBlockManager.getInstance().getCustomBlocks())) {
            customBlock.destroy();
        }

        for (Player online : Bukkit.getOnlinePlayers()) {
            Playerdata data = Playerdata.getPlayerData(online);
            data.save();
        }
    }
}
