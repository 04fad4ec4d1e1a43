/*
 * Records connection details in each player's Playerdata. On join it stores the time, the IP
 * address and, after an async GeoIP lookup, the country; on quit it stores the time and location
 * and writes the file off the main thread.
 */
package be.melteria.serverapi.api.bukkit.player.playerdata;

import be.melteria.serverapi.api.bukkit.converter.ShortConverter;
import be.melteria.serverapi.api.bukkit.location.GeoIP;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerdataConnectionListener implements Listener {

    private final JavaPlugin plugin;

    public PlayerdataConnectionListener(JavaPlugin plugin) {
        this.plugin = plugin;

        // Registering in the constructor means building one instance is all it takes to receive
        // join and quit events.
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }


    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // This lookup caches the instance, so the quit handler and later joins get the same
        // object.
        Playerdata data = Playerdata.getPlayerData(player);

        data.setLong(PlayerdataPaths.CONNECTION_LASTCONNECTION, System.currentTimeMillis());
        data.setString(PlayerdataPaths.CONNECTION_LASTIP, player.getAddress().getAddress().getHostAddress());
        // The GeoIP lookup runs off the main thread; the country is written back on the main
        // thread, like every other edit of the shared instance.
        Bukkit.getScheduler().runTaskAsynchronously(plugin, new Runnable() {
            @Override
            public void run() {
                String country = GeoIP.getCountry(player.getAddress().getAddress().getHostAddress());
                Bukkit.getScheduler().runTask(plugin, () -> data.setString(PlayerdataPaths.CONNECTION_COUNTRY, country));
            }
        });
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        Playerdata data = Playerdata.getPlayerData(player);

        data.setLong(PlayerdataPaths.CONNECTION_LASTCONNECTION, System.currentTimeMillis());
        // The location is stored as a string through ShortConverter, under a plain string path
        // rather than the location cache.
        data.setString(PlayerdataPaths.CONNECTION_INGAME_LOCATION, ShortConverter.locationToString(player.getLocation()));

        // The file write runs on an async task so the quit handler does not wait on disk.
        Bukkit.getScheduler().runTaskAsynchronously(plugin, new Runnable() {
            @Override
            public void run() {
                data.save();
            }

        });
    }
}
