// Stand-in for the Bukkit API's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class BlockBreakEvent extends Event implements Cancellable {
    private final Block block;
    private final Player player;
    private int expToDrop;
    private boolean cancelled;

    public BlockBreakEvent(Block block, Player player) {
        this.block = block;
        this.player = player;
    }

    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
    public int getExpToDrop() { return expToDrop; }
    public void setExpToDrop(int exp) { this.expToDrop = exp; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
