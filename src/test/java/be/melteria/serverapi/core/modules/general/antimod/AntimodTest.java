/*
 * Drives the anti-mod module through settings written to Settings/antimod.yml before enable. On
 * join, a player gets a custom payload on the LABYMOD channel listing the configured features,
 * plus chat lines carrying codes for each switched-on group, unless a matching bypass permission
 * is held. World-downloader clients are sent a control message and kicked. Each test stops the
 * server afterwards, so the next start reads fresh settings.
 */
package be.melteria.serverapi.core.modules.general.antimod;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.core.handler.Messages;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_10_R1.PacketPlayOutCustomPayload;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AntimodTest {

    /**
     * Turns on only antimod, writes the given YAML, then enables the plugin. Both files must exist
     * before enable.
     */
    private CraftServer start(String antimod) throws Exception {
        TestServer.load();
        TestServer.write("Settings/modules.yml", "antimod: true\n");
        TestServer.write("Settings/antimod.yml", antimod);
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        return TestServer.server;
    }

    @AfterEach
    void stop() {
        TestServer.server.stop();
    }

    @Test
    void joinSendsTheCodesOfTheSwitchedOnFlags() throws Exception {
        CraftServer server = start("labymod:\n  disable: true\n  features:\n    gui: true\n    minimap: true\n"
                + "betterpvp:\n  disable: true\n  features:\n    minimap: true\n    armorStatus: true\n    minimapDisplayWaypoints: true\n"
                + "minimaps:\n  rei: true\n");
        CraftPlayer steve = server.join("Steve", "127.0.0.1");

        // The first packet sent is the payload, and its data is a Java-serialized map of feature
        // names to Boolean.
        PacketPlayOutCustomPayload packet = (PacketPlayOutCustomPayload) steve.getHandle().playerConnection.sentPackets.get(0);
        assertEquals("LABYMOD", packet.getChannel());
        Map<String, Boolean> features = new HashMap<>();
        // The settings keys gui and minimap appear as GUI and MINIMAP_RADAR, each mapped to false.
        features.put("GUI", false);
        features.put("MINIMAP_RADAR", false);
        assertEquals(features, new ObjectInputStream(new ByteArrayInputStream(packet.getData().getBytes())).readObject());
        // This line belongs to the betterpvp group, since Alex, who holds that bypass, never gets
        // it. The strings are compared exactly as written.
        assertTrue(steve.messages.contains("§c §r§5 §r§1 §r§f §r§6 §r§5 §r§5 §r§3 §r§9 "));
        // This line belongs to the minimaps group. Alex holds no bypass for it and still receives
        // it.
        assertTrue(steve.messages.contains("§0§0§1§2§3§5§e§f"));
        assertEquals(3, steve.messages.size()); // the two codes and the join message

        // LOWEST priority makes this listener run before the module's own join handler, so the
        // bypass permissions are attached in time.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler(priority = EventPriority.LOWEST)
            public void onJoin(PlayerJoinEvent event) {
                event.getPlayer().addAttachment(TestServer.plugin, "serverapi.antimod.bypass.labymod", true);
                event.getPlayer().addAttachment(TestServer.plugin, "serverapi.antimod.bypass.betterpvp", true);
            }
        }, TestServer.plugin);
        CraftPlayer alex = server.join("Alex", "127.0.0.2");
        // With both bypasses Alex gets no payload and no betterpvp line, but the minimap line
        // still arrives.
        assertTrue(alex.getHandle().playerConnection.sentPackets.isEmpty());
        assertFalse(alex.messages.stream().anyMatch(message -> message.startsWith("§c §r§5")));
        assertTrue(alex.messages.contains("§0§0§1§2§3§5§e§f"));
    }

    @Test
    void worldDownloaderIsRefused() throws Exception {
        CraftServer server = start("wdl:\n  disable: true\n");
        CraftPlayer steve = server.join("Steve", "127.0.0.1");
        CraftPlayer boss = server.join("Boss", "127.0.0.2");
        boss.addAttachment(TestServer.plugin, "serverapi.antimod.bypass.wdl", true);

        for (CraftPlayer player : new CraftPlayer[] { steve, boss }) {
            // Each player sends the init channel and then a permission reply naming the world
            // downloader.
            Bukkit.getMessenger().dispatchIncomingMessage(player, "WDL|INIT", new byte[0]);
            Bukkit.getMessenger().dispatchIncomingMessage(player, "PERMISSIONSREPL", "mod.worlddownloader".getBytes());
        }
        assertEquals("WDL|CONTROL", steve.pluginMessages.get(0).getKey());
        // Steve receives WDL|CONTROL with five zero bytes and is kicked with ANTIMOD_WDL_KICK.
        // Boss holds the wdl bypass, so he gets nothing and stays online.
        assertArrayEquals(new byte[] { 0, 0, 0, 0, 0 }, steve.pluginMessages.get(0).getValue());
        assertEquals(Messages.ANTIMOD_WDL_KICK, steve.kickMessage);
        assertTrue(boss.pluginMessages.isEmpty());
        assertTrue(boss.isOnline());

        CraftPlayer alex = server.join("Alex", "127.0.0.3");
        // A permission reply naming a different mod leaves the player online.
        Bukkit.getMessenger().dispatchIncomingMessage(alex, "PERMISSIONSREPL", "mod.minimap".getBytes());
        assertTrue(alex.isOnline());
    }
}
