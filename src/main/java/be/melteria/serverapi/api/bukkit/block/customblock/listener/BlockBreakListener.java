/*
 * Turns block breaks, and player hits on armor stands, into CustomBlockBreakEvents for the custom
 * block involved. Each handler scans the list of custom blocks and fires the custom event for a
 * match. It then copies the event's cancel state back onto the Bukkit event and destroys the block
 * when the event is not cancelled. The listener registers itself on construction, so creating it
 * is all that is needed.
 */
package be.melteria.serverapi.api.bukkit.block.customblock.listener;

import be.melteria.serverapi.api.bukkit.block.customblock.CustomBlock;
import be.melteria.serverapi.api.bukkit.block.customblock.CustomBlockManager;
import be.melteria.serverapi.api.bukkit.block.customblock.events.CustomBlockBreakEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockBreakListener implements Listener {

    private CustomBlockManager manager;

    public BlockBreakListener(JavaPlugin plugin, CustomBlockManager manager) {
        this.manager = manager;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    /**
     * HIGHEST priority lets earlier listeners act first; a break they cancelled is left alone.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {

        // The size comes from the injected manager but each element comes from
        // CustomBlockManager.getInstance(), so the indices line up only while both refer to the
        // same list.
        for (int i = 0; i < manager.getCustomBlocks().size(); i++) {
            CustomBlock customBlock = CustomBlockManager.getInstance().getCustomBlocks().get(i);
            Location location = customBlock.getLocation();

            // Compares the world and the block coordinates.
            if (event.getBlock().getWorld().equals(location.getWorld()) && location.getBlockX() == event.getBlock().getX() && location.getBlockY() == event.getBlock().getY() && location.getBlockZ() == event.getBlock().getZ()) {
                CustomBlockBreakEvent customBlockBreakEvent = new CustomBlockBreakEvent(customBlock, event.getPlayer());
                Bukkit.getPluginManager().callEvent(customBlockBreakEvent);
                // Listeners of the custom event can change the XP dropped and cancel the break,
                // and both results are written back to the real block break.
                event.setExpToDrop(customBlockBreakEvent.getExpToDrop());
                event.setCancelled(customBlockBreakEvent.isCancelled());
                if (!customBlockBreakEvent.isCancelled()) {
                    customBlock.destroy();
                    // Stepping i back re-reads the same index, so if destroy removed this block
                    // from the list, the block that shifted into its slot is still checked.
                    i--;
                }
            }
        }

    }

    /**
     * A hit on any armor stand of a custom block counts as a break by the attacking player; damage
     * from anything other than a player is ignored.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {

        if (event.getDamager() != null && event.getDamager() instanceof Player) {
            for (int i = 0; i < CustomBlockManager.getInstance().getCustomBlocks().size(); i++) {
                CustomBlock customBlock = CustomBlockManager.getInstance().getCustomBlocks().get(i);
                for (ArmorStand armorStand : customBlock.getArmorStands()) {
                    if (armorStand == event.getEntity()) {
                        CustomBlockBreakEvent customBlockBreakEvent = new CustomBlockBreakEvent(customBlock, (Player) event.getDamager());
                        Bukkit.getPluginManager().callEvent(customBlockBreakEvent);
                        // Cancelling the custom event also cancels the damage to the armor stand.
                        event.setCancelled(customBlockBreakEvent.isCancelled());
                        if (!customBlockBreakEvent.isCancelled()) {
                            customBlock.destroy();
                            i--;
                        }
                    }
                }
            }
        }

    }

}
