// Stand-in for the Bukkit API's PlayerInventory.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Always true here; Bukkit returns false for an overlong title.
 */
public interface PlayerInventory extends Inventory {
    ItemStack[] getArmorContents();
    void setArmorContents(ItemStack[] items);
    ItemStack getHelmet();
    void setHelmet(ItemStack helmet);
    ItemStack getChestplate();
    void setChestplate(ItemStack chestplate);
    ItemStack getBoots();
    void setBoots(ItemStack boots);
    ItemStack getItemInHand();
    void setItemInHand(ItemStack stack);
    int getHeldItemSlot();
    void setHeldItemSlot(int slot);
    @Override HumanEntity getHolder();
}
