/*
 * Drives the kingdom module's blaze wand end to end on the test server. Players holding the wand
 * fire interact events and bind commands. The tests then read back the newest chat message, the
 * player's velocity and fall distance, and the effects and sounds the world recorded. The wand
 * item and its KDWand are static and shared by every test, so each test uses its own player or
 * UUID to keep bindings apart.
 */
package be.melteria.serverapi.core.modules.specific.kingdom;

import static be.melteria.serverapi.core.handler.Messages.*;
import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.wands.KDSpell;
import be.melteria.serverapi.api.bukkit.wands.KDWand;
import be.melteria.serverapi.core.modules.specific.kingdom.wands.BlazeWand;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KingdomTest {

    static ItemStack item;
    static KDWand wand;

    @BeforeAll
    static void start() throws Exception {
        TestServer.load();
        // Written before the plugin is enabled, so the kingdom setting is already in place when
        // the plugin starts.
        TestServer.write("Settings/modules.yml", "kingdom: true\n");
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        item = new BlazeWand().getWand();
        // KDWand.getWand maps the item back to its wand, which the last test drives directly
        // without any events.
        wand = KDWand.getWand(item);
    }

    /**
     * The new player holds the shared wand item, so every click in the tests is made with the
     * wand.
     */
    static CraftPlayer join(String name) {
        CraftPlayer player = TestServer.server.join(name, "127.0.0.1");
        player.setItemInHand(item);
        return player;
    }

    /**
     * Fires an interact event with the held item and no block or face, then returns the newest
     * message. The player needs at least one message, because an empty list makes get(-1) throw.
     */
    static String click(CraftPlayer player, Action action) {
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, action, player.getItemInHand(), null, null));
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    void bindsSelectsAndCastsLeap() {
        CraftPlayer steve = join("Steve");
        CraftWorld world = (CraftWorld) steve.getWorld();
        steve.teleport(new Location(world, 0.5, 100, 0.5));
        // With no spell bound yet, a left click answers with the message for having nothing to
        // activate.
        assertEquals(getString(KINGDOM_ACTIVATE_NONE, true), click(steve, Action.LEFT_CLICK_AIR));
        assertTrue(Bukkit.dispatchCommand(steve, "bind leap"));
        assertEquals(getString(KINGDOM_SPELL_BOUND, true, "Blaze leap"), steve.messages.get(steve.messages.size() - 1));
        // Binding alone does not select the spell, so a right click before any left click leaves
        // the vertical velocity at 0.
        click(steve, Action.RIGHT_CLICK_AIR);
        assertEquals(0, steve.getVelocity().getY());
        assertEquals(getString(KINGDOM_SPELL_SELECT, true, "Blaze leap"), click(steve, Action.LEFT_CLICK_BLOCK));
        click(steve, Action.RIGHT_CLICK_BLOCK);
        assertTrue(steve.getVelocity().getY() > 1);
        TestServer.ticks(1);
        assertTrue(world.effects.contains(Effect.ENDER_SIGNAL));
        click(steve, Action.RIGHT_CLICK_AIR);
        assertEquals(1, world.sounds.size());
        // Within a few ticks of the leap, a fall distance set to 0 reads -10. Forty ticks later
        // the same reset stays at 0.
        steve.setFallDistance(0);
        TestServer.ticks(3);
        assertEquals(-10, steve.getFallDistance());
        TestServer.ticks(40);
        steve.setFallDistance(0);
        TestServer.ticks(2);
        assertEquals(0, steve.getFallDistance());
    }

    @Test
    void bindAnswers() {
        // The console cannot bind, so its reply is checked only for a line ending in the /bind all
        // usage.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "bind all");
        assertTrue(TestServer.server.getConsoleSender().messages.stream().anyMatch(m -> m.endsWith("/bind all")));
        CraftPlayer alex = join("Alex");
        Bukkit.dispatchCommand(alex, "bind");
        // With no arguments the player gets four lines, each a separator or a /bind usage line.
        assertEquals(4, alex.messages.stream().filter(m -> m.contains("---") || m.contains("/bind")).count());
        Bukkit.dispatchCommand(alex, "bind blaze");
        assertEquals(getString(KINGDOM_SPELL_NOTFOUND, true), alex.messages.get(alex.messages.size() - 1));
        Bukkit.dispatchCommand(alex, "bind all");
        assertEquals(getString(KINGDOM_SPELL_BOUND_ALL, true), alex.messages.get(alex.messages.size() - 1));
        assertTrue(wand.hasBoundSpells(alex.getUniqueId()));
    }

    @Test
    void wrapsAroundTheBoundSpells() {
        UUID uuid = UUID.randomUUID();
        KDSpell leap = wand.getSpells().iterator().next();
        KDSpell other = new KDSpell("Other") {
            @Override
            public void cast(Player player) {
            }
        };
        // The test expects bindSpells to append, so the bound list is leap then other, with leap
        // selected. Stepping back from leap wraps to other, and stepping forward from other wraps
        // to leap. This holds only while bindAllSpells yields the single spell leap.
        wand.bindAllSpells(uuid);
        wand.bindSpells(uuid, Arrays.asList(other));
        assertEquals(other, wand.getPreviousSpell(uuid));
        assertEquals(leap, wand.getPreviousSpell(uuid));
        assertEquals(other, wand.getPreviousSpell(uuid));
        assertEquals(leap, wand.getNextSpell(uuid));
        assertEquals(other, wand.getNextSpell(uuid));
        assertEquals(leap, wand.getNextSpell(uuid));
    }
}
