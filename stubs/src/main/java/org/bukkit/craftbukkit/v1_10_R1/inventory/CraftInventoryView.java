// Stand-in server: what a player has open, an inventory above his own.
package org.bukkit.craftbukkit.v1_10_R1.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public class CraftInventoryView extends InventoryView {
    private final HumanEntity player;
    private final Inventory top;
    private final Inventory bottom;
    private final InventoryType type;

    public CraftInventoryView(HumanEntity player, Inventory top, Inventory bottom, InventoryType type) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
        this.type = type;
    }

    @Override public Inventory getTopInventory() { return top; }
    @Override public Inventory getBottomInventory() { return bottom; }
    @Override public HumanEntity getPlayer() { return player; }
    @Override public InventoryType getType() { return type; }
}
