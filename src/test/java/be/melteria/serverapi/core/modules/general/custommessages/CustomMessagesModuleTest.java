/*
 * Tests the join, first-join and death messages set in CustomMessages/custommessages.yml, with &
 * codes turned into § and %player% and %killer% filled. Text reaches players' chat or, as the
 * later tests read it, the console sender's message list. Placeholder plugins are applied when
 * they run. start writes the files before enable, and the after-each stop resets the server
 * between tests.
 */
package be.melteria.serverapi.core.modules.general.custommessages;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;

import com.comphenix.protocol.ProtocolLib;

import java.util.Arrays;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderAPIPlugin;
import me.clip.placeholderapi.PlaceholderHook;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import us.myles.ViaVersion.ViaVersionPlugin;

class CustomMessagesModuleTest {

    private static void start(String messages) throws Exception {
        TestServer.load();
        TestServer.write("Settings/modules.yml", "custommessages: true");
        TestServer.write("CustomMessages/custommessages.yml", messages);
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
    }

    @AfterEach
    void stop() {
        TestServer.server.stop();
    }

    @Test
    void firstJoinAndKillGetTheirMessages() throws Exception {
        start("join: '&a+ %player%'\njoinfirst: '&dHi %player%'\ndeath:\n  player: '&c%player% by %killer%'\n"
                + "deathcoords: '&7At %x% %y% %z% %world%'\n");
        CraftPlayer alex = TestServer.server.join("Alex", "127.0.0.1");
        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.2");
        // On a first join Steve sees the joinfirst line before the normal join line.
        assertEquals(Arrays.asList("§dHi Steve", "§a+ Steve"), steve.messages);

        alex.messages.clear();
        steve.messages.clear();
        // 20 damage kills Alex with Steve as the killer.
        alex.damage(20, steve);
        // The victim gets the deathcoords line, with x, y, z and world filled, before the death
        // message. The killer gets only the death message.
        assertEquals(Arrays.asList("§7At 0 64 0 world", "§cAlex by Steve"), alex.messages);
        assertEquals(Arrays.asList("§cAlex by Steve"), steve.messages);
    }

    @Test
    void defaultAndMissingKeysAndPlaceholderPlugins() throws Exception {
        start("join: def\njoinfirst: '%t_x% {player}'\ndeath:\n  player: '{player} slain'\n  other: Default\n");
        TestServer.standIn("MVdWPlaceholderAPI", be.maximvdw.placeholderapi.PlaceholderAPI.class);
        TestServer.standIn("PlaceholderAPI", PlaceholderAPIPlugin.class);
        PlaceholderAPI.registerPlaceholderHook("t", new PlaceholderHook() {
            @Override
            public String onPlaceholderRequest(Player player, String identifier) {
                return "T";
            }
        });
        CraftPlayer alex = TestServer.server.join("Alex", "127.0.0.1");
        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.2");
        TestServer.server.quit(steve);
        steve = TestServer.server.join("Steve", "127.0.0.2");
        alex.damage(20, steve);
        steve.damage(20, null);
        // Traced: each first join prints joinfirst, where %t_x% becomes T through the hook and
        // {player} the name, then the default join text because join is 'def'. Steve's rejoin
        // prints only the join text. Alex's death by Steve uses death.player, and Steve's death
        // with no killer uses death.other, whose value Default gives "Steve died".
        assertEquals(Arrays.asList("T Alex", "§eAlex joined the game", "T Steve", "§eSteve joined the game",
                "§eSteve joined the game", "Alex slain", "Steve died"), TestServer.server.getConsoleSender().messages);
    }

    @Test
    void firstJoinShowsTheClientVersionWhenTheHookedPluginsRun() throws Exception {
        // The hooked plugins are registered before enable in this test.
        TestServer.load();
        TestServer.write("Settings/modules.yml", "custommessages: true");
        TestServer.write("CustomMessages/custommessages.yml",
                "joinfirst: '&dWelcome %player% on protocol %serverapi_clientversion%, {onlineplayers} online'\n");
        TestServer.standIn("MVdWPlaceholderAPI", be.maximvdw.placeholderapi.PlaceholderAPI.class);
        TestServer.standIn("PlaceholderAPI", PlaceholderAPIPlugin.class);
        TestServer.standIn("ProtocolLib", ProtocolLib.class);
        TestServer.standIn("ViaVersion", ViaVersionPlugin.class);
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        // The third argument gives the client protocol 47, which %serverapi_clientversion%
        // reports, and {onlineplayers} counts Steve alone as 1.
        TestServer.server.join("Steve", "127.0.0.1", 47);
        assertEquals(Arrays.asList("§dWelcome Steve on protocol 47, 1 online"),
                TestServer.server.getConsoleSender().messages);
    }
}
