// Stand-in for the Bukkit API's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final InventoryType.SlotType slotType;
    private final int rawSlot;
    private boolean cancelled;

    /**
     * The click and action arguments are dropped here, while Bukkit keeps them for getClick and
     * getAction.
     */
    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int rawSlot, ClickType click,
            InventoryAction action) {
        this.view = view;
        this.slotType = type;
        this.rawSlot = rawSlot;
    }

    public InventoryView getView() { return view; }
    public Inventory getInventory() { return view.getTopInventory(); }
    public HumanEntity getWhoClicked() { return view.getPlayer(); }
    public int getRawSlot() { return rawSlot; }
    public int getSlot() { return view.convertSlot(rawSlot); }

    public ItemStack getCurrentItem() {
        return slotType == InventoryType.SlotType.OUTSIDE ? null : view.getItem(rawSlot);
    }

    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
