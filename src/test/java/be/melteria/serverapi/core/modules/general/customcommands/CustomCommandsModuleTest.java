/*
 * Checks commands defined in CustomCommands/commands.yml. An alias runs its command, and each
 * message line goes to the sender with & codes turned into §. A [CMD] line runs a command as the
 * player, and a permission with its refusal message guards a command. An entry without a section
 * registers nothing, and disable removes all of them.
 */
package be.melteria.serverapi.core.modules.general.customcommands;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class CustomCommandsModuleTest {

    @Test
    void definedCommandsAnswerRunTheirCommandsAndGoOnDisable() throws Exception {
        TestServer.load();
        TestServer.write("Settings/modules.yml", "customcommands: true");
        TestServer.write("CustomCommands/commands.yml", "hi:\n  alliases: [hey]\n  messages: ['&aHi %player%', '[CMD] /%player%']\n"
                + "steve:\n  messages: ['&bme']\nvip:\n  permission: x.vip\n  noPermissionMessage: '&4No'\n  messages: [ok]\nplain: 1\n");
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.1");
        steve.messages.clear();

        assertTrue(Bukkit.dispatchCommand(steve, "hey"));
        // Traced: 'hey' runs hi, whose first line is sent with %player% left as written. Its [CMD]
        // line runs /Steve, and that is the steve command, which answers '&bme' as §bme.
        assertEquals(Arrays.asList("§aHi %player%", "§bme"), steve.messages);

        steve.messages.clear();
        Bukkit.dispatchCommand(steve, "vip");
        steve.addAttachment(TestServer.plugin, "x.vip", true);
        Bukkit.dispatchCommand(steve, "vip");
        // The first /vip is refused with the noPermissionMessage. The second, after x.vip is
        // attached, sends ok.
        assertEquals(Arrays.asList("§4No", "ok"), steve.messages);
        // plain: 1 is not a section, so no command is registered for it.
        assertFalse(Bukkit.dispatchCommand(steve, "plain"));

        TestServer.server.getPluginManager().disablePlugin(TestServer.plugin);
        // Both the name and its alias are gone after disable.
        assertFalse(Bukkit.dispatchCommand(steve, "hi"));
        assertFalse(Bukkit.dispatchCommand(steve, "hey"));
    }
}
