/*
 * Runs the plugin through enable, disable and a second enable, with modules.yml switching on the
 * punishment, custom commands and kingdom modules. It checks that the settings files are created
 * and that only switched-on modules register commands or send join codes. It also checks that
 * disabling removes the commands and that the second enable still binds the kingdom wand spell.
 */
package be.melteria.serverapi.core;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.item.builder.ItemBuilder;
import be.melteria.serverapi.core.handler.Settings;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class StartStopTest {

    @Test
    void enablesTheSwitchedOnModulesAndDisablesThem() throws Exception {
        TestServer.load();
        // modules.yml is written before enabling so the flags are read at start. The key is
        // spelled punishement, matching the other tests.
        TestServer.write("Settings/modules.yml", "punishement: true\ncustomcommands: true\nkingdom: true\n");
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);

        File settings = new File(TestServer.plugin.getDataFolder(), "Settings");
        for (String name : new String[] { "modules.yml", "general.yml", "antimod.yml" }) {
            assertTrue(new File(settings, name).isFile(), name);
        }
        // GENERAL_DATE_FORMAT is set once enable has loaded the settings.
        assertNotNull(Settings.GENERAL_DATE_FORMAT);

        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.1");
        // Op lets the player run every command, so a false result means the command is not
        // registered, not that it was refused.
        steve.setOp(true);
        assertTrue(Bukkit.dispatchCommand(steve, "rules"));
        // Switched off: /test was never registered, and joining sends no anti-mod codes.
        assertFalse(Bukkit.dispatchCommand(steve, "test"));
        assertFalse(steve.messages.stream().anyMatch(message -> message.startsWith("§c §r§5")));

        TestServer.server.getPluginManager().disablePlugin(TestServer.plugin);
        // /rules fails after disable, so the module's commands are unregistered.
        assertFalse(Bukkit.dispatchCommand(steve, "rules"));

        // Enabled again, the kingdom wand still has its spell.
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        // The wand is a blaze rod named "Blaze wand" with one lore line. Binding leap to it must
        // produce a reply naming "Blaze leap".
        steve.setItemInHand(new ItemBuilder(Material.BLAZE_ROD).metaBuilder().name("Blaze wand").lore(false, "A powerfull wand!").item().build());
        Bukkit.dispatchCommand(steve, "bind leap");
        assertTrue(steve.messages.get(steve.messages.size() - 1).contains("Blaze leap"));
    }
}
