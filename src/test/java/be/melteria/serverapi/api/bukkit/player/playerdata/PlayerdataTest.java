/*
 * Exercises the per-player data files. Joining and quitting write the last IP, a GeoIP country,
 * the connection time and the floored location to a YAML file named by the player's UUID in
 * Playerdata.getFolder(). Disabling the plugin saves players who are still online. The file helper
 * waits for pending async tasks before reading, since saves run off the main thread. The tests
 * also cover the location string converter and refresh() re-reading a file over unsaved changes.
 */
package be.melteria.serverapi.api.bukkit.player.playerdata;

import static be.melteria.serverapi.api.bukkit.player.playerdata.PlayerdataPaths.*;
import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.converter.Converter;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerdataTest {

    @BeforeAll
    static void start() throws Exception {
        // The GeoIP database at /usr/share/GeoIP/GeoIP.dat is copied into the data folder before
        // enabling, so the plugin can resolve countries on join.
        TestServer.load().getDataFolder().mkdirs();
        Files.copy(new File("/usr/share/GeoIP/GeoIP.dat").toPath(), new File(TestServer.plugin.getDataFolder(), "GeoIP.dat").toPath());
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
    }

    static YamlConfiguration file(CraftPlayer player) {
        // Waits for queued async work so the YAML read sees the latest save.
        TestServer.server.getScheduler().awaitAsync();
        return YamlConfiguration.loadConfiguration(new File(Playerdata.getFolder(), player.getUniqueId() + ".yml"));
    }

    @Test
    void joinAndQuitAreStored() throws Exception {
        long start = System.currentTimeMillis();
        CraftPlayer steve = TestServer.server.join("Steve", "8.8.8.8");
        CraftPlayer alex = TestServer.server.join("Alex", "127.0.0.1");
        TestServer.server.getScheduler().awaitAsync();
        // One tick lets the join handlers finish before the in-memory data is read.
        TestServer.ticks(1);
        long joined = Playerdata.getPlayerData(steve).getLong(CONNECTION_LASTCONNECTION, 0, false);
        assertTrue(joined >= start);
        // For the loopback address the stored country is null, and the null is returned rather
        // than the 'unset' default.
        assertNull(Playerdata.getPlayerData(alex).getString(CONNECTION_COUNTRY, "unset", false));
        steve.teleport(new Location(steve.getWorld(), 10.7, 70, -3.2));
        // The short sleep makes the quit time strictly later than the join time.
        Thread.sleep(5);
        TestServer.server.quit(steve);

        YamlConfiguration data = file(steve);
        assertEquals("8.8.8.8", data.getString(CONNECTION_LASTIP));
        assertEquals("United States", data.getString(CONNECTION_COUNTRY));
        assertTrue(data.getLong(CONNECTION_LASTCONNECTION) > joined);
        // Coordinates are stored floored, so 10.7 becomes 10 and -3.2 becomes -4, with no yaw or
        // pitch.
        assertEquals("world;10;70;-4", data.getString(CONNECTION_INGAME_LOCATION));

        // Alex never quits, so it is disabling the plugin that writes his file.
        TestServer.server.getPluginManager().disablePlugin(TestServer.plugin);
        data = file(alex);
        assertEquals("127.0.0.1", data.getString(CONNECTION_LASTIP));
        assertFalse(data.contains(CONNECTION_COUNTRY));
    }

    @Test
    void convertsLocations() {
        Location location = new Location(Bukkit.getWorld("world"), 1.25, 64.5, -7.75, 90.5f, -12.25f);
        // A round trip must restore the exact Location, including fractional coordinates, yaw and
        // pitch. Null maps to null both ways.
        assertEquals(location, Converter.stringToLocation(Converter.locationToString(location)));
        assertNull(Converter.locationToString(null));
        assertNull(Converter.stringToLocation(null));
    }

    @Test
    void refreshRereadsLocations() throws Exception {
        UUID uuid = UUID.randomUUID();
        Location home = new Location(Bukkit.getWorld("world"), 1.5, 65, 2.5, 0, 0);
        // The file is written directly, so the data is loaded from disk rather than created.
        Files.write(new File(Playerdata.getFolder(), uuid + ".yml").toPath(), ("home: " + Converter.locationToString(home) + "\n").getBytes());
        Playerdata data = Playerdata.getPlayerData(uuid);
        assertEquals(home, data.getLocation("home", null, false));
        data.setLocation("home", home.clone().add(5, 0, 0));
        // refresh() drops the unsaved setLocation and reads the home back from the file.
        data.refresh();
        assertEquals(home, data.getLocation("home", null, false));
    }
}
