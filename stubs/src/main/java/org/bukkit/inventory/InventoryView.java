// Stand-in for the Bukkit API's InventoryView: a top and a bottom inventory seen through raw slots.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();
    public abstract Inventory getBottomInventory();
    public abstract HumanEntity getPlayer();
    public abstract InventoryType getType();

    public Inventory getInventory(int rawSlot) {
        if (rawSlot < 0) {
            return null;
        }
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }

    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        if (rawSlot < top) {
            return rawSlot;
        }
        // CRAFTING views get no armor-slot mapping here, unlike Bukkit, which maps their first
        // four bottom slots to the armor slots.
        int slot = rawSlot - top;
        return slot >= 27 ? slot - 27 : slot + 9;
    }

    public ItemStack getItem(int rawSlot) {
        Inventory inventory = getInventory(rawSlot);
        return inventory == null ? null : inventory.getItem(convertSlot(rawSlot));
    }

    public void setItem(int rawSlot, ItemStack item) {
        Inventory inventory = getInventory(rawSlot);
        if (inventory != null) {
            inventory.setItem(convertSlot(rawSlot), item);
        }
    }
}
