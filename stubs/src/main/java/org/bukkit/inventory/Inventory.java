// Stand-in for the Bukkit API's Inventory.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();
    String getName();
    InventoryType getType();
    InventoryHolder getHolder();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);
    ItemStack[] getContents();
    void setContents(ItemStack[] items);
    void clear();
}
