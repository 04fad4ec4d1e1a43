/*
 * Places two custom blocks side by side and sends break events and armor-stand hits at the first
 * one, checking when it survives. It survives while a listener cancels CustomBlockBreakEvent, and
 * it survives hits from a non-player, breaks beside it or in another world, and events cancelled
 * at LOW priority. A plain hit from the player removes it, and disabling the plugin removes the
 * other block.
 */
package be.melteria.serverapi.api.bukkit.block.customblock;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.block.customblock.events.CustomBlockBreakEvent;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CustomBlockTest {

    /**
     * cancel starts true, so the first attempt is vetoed; protect, when set, cancels the plain
     * break and damage events at LOW priority.
     */
    private static boolean cancel = true, protect;

    @Test
    void playersBreakCustomBlocksUnlessAListenerCancels() throws Exception {
        TestServer.load();
        // Written after load and before enable, so the plugin finds test set to false when it
        // enables.
        TestServer.write("Settings/modules.yml", "test: false");
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(CustomBlockBreakEvent event) {
                event.setExpToDrop(3);
                event.setCancelled(cancel);
            }

            @EventHandler(priority = EventPriority.LOW)
            public void on(BlockBreakEvent event) {
                event.setCancelled(protect);
            }

            @EventHandler(priority = EventPriority.LOW)
            public void on(EntityDamageByEntityEvent event) {
                event.setCancelled(protect);
            }
        }, TestServer.plugin);
        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.1");
        World world = steve.getWorld();
        CustomBlock a = new CustomBlock(new ItemStack(Material.SKULL_ITEM));
        CustomBlock b = new CustomBlock(new ItemStack(Material.SKULL_ITEM));
        a.place(new Location(world, 2.5, 64, 0));
        b.place(new Location(world, 4, 64, 0));
        ArmorStand standA = a.getArmorStands().get(0), standB = b.getArmorStands().get(0);
        Block block = world.getBlockAt(2, 64, 0);
        // The manager's list is read once here and checked again later, so the later assertions
        // see it change.
        List<CustomBlock> blocks = CustomBlockManager.getInstance().getCustomBlocks();

        BlockBreakEvent breaking = new BlockBreakEvent(block, steve);
        Bukkit.getPluginManager().callEvent(breaking);
        standA.damage(1, steve);
        assertTrue(breaking.isCancelled());
        // The experience set on the custom event, 3, shows up on the BlockBreakEvent that was
        // passed in.
        assertEquals(3, breaking.getExpToDrop());
        assertEquals(20, standA.getHealth());
        assertEquals(Material.BARRIER, block.getType());

        cancel = false;
        standA.damage(1, standB);
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(world.getBlockAt(3, 64, 0), steve));
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(new CraftWorld("other").getBlockAt(2, 64, 0), steve));
        protect = true;
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(block, steve));
        standA.damage(1, steve);
        protect = false;
        // Since cancel turned false, a was hit by an armor stand, had a break at x 3 between the
        // two blocks, one in another world, and two attempts under protect, and none of these
        // removed it.
        assertEquals(Arrays.asList(a, b), blocks);
        standA.damage(1, steve);
        assertTrue(standA.isDead());
        assertEquals(Material.AIR, block.getType());
        assertEquals(Arrays.asList(b), blocks);

        TestServer.server.getPluginManager().disablePlugin(TestServer.plugin);
        assertTrue(standB.isDead());
        assertTrue(blocks.isEmpty());
    }
}
