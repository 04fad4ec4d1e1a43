/*
 * Carries one custom block break: the player, a cancel flag and an experience amount that handlers
 * may change, with the block held by the CustomBlockEvent base.
 */
package be.melteria.serverapi.api.bukkit.block.customblock.events;

import be.melteria.serverapi.api.bukkit.block.customblock.CustomBlock;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

/**
 * Called when a player breaks a custom block; cancelling it keeps the block.
 */
public class CustomBlockBreakEvent extends CustomBlockEvent implements Cancellable {

    /**
     * Bukkit finds listeners through the static getHandlerList, so it and getHandlers must hand
     * out this one shared list.
     */
    private static final HandlerList handlers = new HandlerList();

    private Player player;
    private boolean cancelled;
    /**
     * Starts at 0; this class only stores what handlers set.
     */
    private int expToDrop;

    public CustomBlockBreakEvent(CustomBlock customBlock, Player player) {
        super(customBlock);
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public int getExpToDrop() {
        return expToDrop;
    }

    public void setExpToDrop(int expToDrop) {
        this.expToDrop = expToDrop;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
