/*
 * Runs the test module's /test command for the console and for a player. The console gets only the
 * start and end lines. A player also gets a 27-slot menu whose clicks are cancelled and answered
 * in chat, and a barrier block at their feet with an invisible armor stand wearing a skull.
 * Breaking the block removes both.
 */
package be.melteria.serverapi.core.modules.general.test;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_10_R1.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class TestCommandTest {

    @Test
    void testOpensTheGuiAndPlacesTheSkullBlockForPlayersOnly() throws Exception {
        TestServer.load();
        TestServer.write("Settings/modules.yml", "test: true");
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        World world = TestServer.server.getWorld("world");
        CraftConsoleCommandSender console = TestServer.server.getConsoleSender();
        console.messages.clear();
        assertTrue(Bukkit.dispatchCommand(console, "test"));
        String start = "§a --- Starting tests ---", end = "§a --- Ending tests ---";
        // The console gets no menu, and no entities are spawned.
        assertEquals(Arrays.asList(start, end), console.messages);
        assertTrue(world.getEntities().isEmpty());

        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.1");
        steve.messages.clear();
        Bukkit.dispatchCommand(steve, "test");
        InventoryView view = steve.getOpenInventory();
        Inventory gui = view.getTopInventory();
        assertEquals(27, gui.getSize());
        assertEquals(Material.BARRIER, gui.getItem(0).getType());
        // A left pickup on slot 1 is cancelled, and the player is sent SAPLING.
        InventoryClickEvent click = new InventoryClickEvent(view, InventoryType.SlotType.CONTAINER, 1, ClickType.LEFT, InventoryAction.PICKUP_ALL);
        Bukkit.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());
        assertEquals(Arrays.asList(start, end, "SAPLING"), steve.messages);

        Block block = steve.getLocation().getBlock();
        assertEquals(Material.BARRIER, block.getType());
        // The stand is read as the world's second entity. It is invisible, has no gravity and
        // wears a skull owned by SampleSkullOwner.
        ArmorStand stand = (ArmorStand) world.getEntities().get(1);
        assertFalse(stand.isVisible() || stand.hasGravity());
        assertEquals("SampleSkullOwner", ((SkullMeta) stand.getHelmet().getItemMeta()).getOwner());
        // Breaking the barrier through the event turns it to air and kills the stand.
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(block, steve));
        assertEquals(Material.AIR, block.getType());
        assertTrue(stand.isDead());
    }
}
