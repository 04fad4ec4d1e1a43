/*
 * Covers message formatting and coloring, a tick-driven countdown, timed boss bars, and
 * registering commands at runtime, all against one enabled plugin and one joined player.
 */
package be.melteria.serverapi.api.bukkit.message;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.command.EasyCommand;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.boss.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.jupiter.api.*;

class MessageTest {

    static CraftPlayer steve;

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
        steve = TestServer.server.join("Steve", "127.0.0.1");
    }

    @Test
    void formatsMessages() {
        // Enables a plugin under the MVdWPlaceholderAPI name before formatting; %serverapi_x%
        // still comes back unchanged.
        TestServer.standIn("MVdWPlaceholderAPI", be.maximvdw.placeholderapi.PlaceholderAPI.class);
        // Trace: %prefix% becomes [P], and && leaves a literal & so the a after it is not a code.
        // {x} stays, {player} becomes Steve, the coordinates and world come from the player, and
        // the null suffix prints as null.
        assertEquals("[P]§aHi &a§kX§r&lB {x} Steve 0,64,0 world %serverapi_x% null", new MessageFormatter("%prefix%&aHi &&a&kX&r&lB {x} {player} %x%,%y%,%z% %world% %serverapi_x% %suffix%")
                .addPrefix("[P]").addSuffix(null).replaceAll(steve).build());
        // stripColor drops §a and stripMagic drops §k, while §r and §l remain.
        assertEquals("AB§rC§lD", new MessageFormatter("§aA§kB§rC§lD").stripColor().stripMagic().build());
        // With resets disallowed, §r is dropped but the untranslated &r stays.
        assertEquals("C&r", new MessageFormatter("§rC&r").allowReset(false).build());
        // Lists of unequal length leave the text as is; equal lists replace pairwise.
        assertEquals("%a%", new MessageFormatter("%a%").customPlaceholders(Arrays.asList("%a%"), Arrays.asList()).build());
        assertEquals("12", new MessageFormatter("%a%%b%").customPlaceholders(Arrays.asList("%a%", "%b%"), Arrays.asList("1", "2")).build());

        assertEquals("§atrue §4false", ColorMessage.colorBoolean(true) + " " + ColorMessage.colorBoolean(false));
        // 18.999 is cut to 18.99 rather than rounded up, and stays green; 15 is yellow and 14.5
        // red.
        assertEquals("§a20 §a18.99 §e15 §c14.5", String.join(" ", ColorMessage.colorTPS(20), ColorMessage.colorTPS(18.999),
                ColorMessage.colorTPS(15), ColorMessage.colorTPS(14.5)));
    }

    @Test
    void countsDownAndEmptiesBarsOverTicks() {
        StringBuilder calls = new StringBuilder();
        Countdown countdown = new Countdown(TestServer.plugin, 5, 2, 2) {
            protected void executeEveryXRotations() { calls.append('X'); }
            protected void executeLastXRotations() { calls.append('L'); }
            protected void executeLastRotation() { calls.append('Z'); }
            protected void executeEveryRotation() { calls.append("E "); }
        };
        countdown.setStartDelay(3);
        countdown.setDelay(2);
        countdown.run();
        // Nothing runs in the first 2 ticks of the 3-tick start delay; the first rotation comes on
        // tick 3.
        TestServer.ticks(2);
        assertEquals("", calls.toString());
        TestServer.ticks(1);
        assertEquals("E ", calls.toString());
        TestServer.ticks(40);
        // Six rotations in all, each ending in E: X comes before it on the second, L on the fourth
        // and fifth, and Z on the last.
        assertEquals("E XE E LE LE ZE ", calls.toString());

        BossBar bar = Bukkit.createBossBar("Bar", BarColor.RED, BarStyle.SOLID);
        // addPlayer(null) is accepted, and the bar stays hidden until start.
        TimedBossBar timed = new TimedBossBar(TestServer.plugin, 3, bar).addPlayers().addPlayer(null);
        assertFalse(bar.isVisible());
        timed.start(TestServer.plugin);
        TestServer.ticks(40);
        // 40 ticks is 2 of the 3 seconds, which leaves 1/3 progress.
        assertEquals(1.0 / 3, bar.getProgress(), 1e-9);
        assertTrue(bar.isVisible());
        TestServer.ticks(20);
        assertEquals(0, bar.getProgress());
        assertFalse(bar.isVisible());
        assertTrue(bar.getPlayers().isEmpty());

        BossBar other = Bukkit.createBossBar("Other", BarColor.RED, BarStyle.SOLID);
        new TimedBossBar(TestServer.plugin, 9, other).addPlayer(steve).start(TestServer.plugin);
        // removeBars hides and empties a bar that is still running.
        TimedBossBar.removeBars();
        assertFalse(other.isVisible());
        assertTrue(other.getPlayers().isEmpty());
    }

    @Test
    void registersAndUnregistersCommands() {
        Command hello = new Command("hello") {
            public boolean execute(CommandSender sender, String label, String[] args) {
                sender.sendMessage("Hello " + label + " " + args.length);
                return true;
            }
        };
        assertTrue(EasyCommand.registerCommand("lib", hello));
        assertTrue(Bukkit.dispatchCommand(steve, "hello a"));
        // The fallback prefix lib makes lib:hello work as well, and the label passed is the one
        // typed.
        assertTrue(Bukkit.dispatchCommand(steve, "lib:hello"));
        assertTrue(steve.messages.containsAll(Arrays.asList("Hello hello 1", "Hello lib:hello 0")));
        assertTrue(EasyCommand.unregisterCommand(hello));
        assertFalse(Bukkit.dispatchCommand(steve, "hello"));
        assertFalse(Bukkit.dispatchCommand(steve, "lib:hello"));
    }
}
