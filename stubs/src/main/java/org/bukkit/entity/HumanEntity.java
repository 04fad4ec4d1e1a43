// Stand-in for the Bukkit API's HumanEntity.
package org.bukkit.entity;

import org.bukkit.inventory.*;
import org.bukkit.permissions.Permissible;

public interface HumanEntity extends LivingEntity, InventoryHolder, Permissible {
    String getName();
    @Override PlayerInventory getInventory();
    ItemStack getItemInHand();
    void setItemInHand(ItemStack item);
    InventoryView openInventory(Inventory inventory);
    InventoryView getOpenInventory();
    void closeInventory();
}
