// Stand-in for the Bukkit API's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Action action;
    private final ItemStack item;
    private boolean cancelled;

    /**
     * clickedBlock and clickedFace are dropped here, while Bukkit returns them from
     * getClickedBlock and getBlockFace.
     */
    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock, BlockFace clickedFace) {
        super(who);
        this.action = action;
        this.item = item;
    }

    public Action getAction() { return action; }
    public ItemStack getItem() { return item; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
