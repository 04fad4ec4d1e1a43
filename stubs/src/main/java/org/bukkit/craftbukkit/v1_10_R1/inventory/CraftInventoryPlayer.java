// Stand-in server: a player's 36 storage slots, 4 armour slots and held slot.
package org.bukkit.craftbukkit.v1_10_R1.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private final ItemStack[] armor = new ItemStack[4];
    private volatile int heldSlot;

    public CraftInventoryPlayer(HumanEntity owner) { super(owner, InventoryType.PLAYER, 36, "container.inventory"); }
    @Override public HumanEntity getHolder() { return (HumanEntity) super.getHolder(); }
    @Override public ItemStack[] getArmorContents() { return armor.clone(); }

    @Override public void setArmorContents(ItemStack[] items) {
        if (items.length > 4) {
            throw new IllegalArgumentException("Invalid armor size; expected 4 or less");
        }
        for (int i = 0; i < 4; i++) {
            setArmor(i, i < items.length ? items[i] : null);
        }
    }

    private void setArmor(int index, ItemStack item) {
        armor[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    @Override public ItemStack getHelmet() { return armor[3]; }
    @Override public void setHelmet(ItemStack helmet) { setArmor(3, helmet); }
    @Override public ItemStack getChestplate() { return armor[2]; }
    @Override public void setChestplate(ItemStack chestplate) { setArmor(2, chestplate); }
    @Override public ItemStack getBoots() { return armor[0]; }
    @Override public void setBoots(ItemStack boots) { setArmor(0, boots); }

    @Override public ItemStack getItemInHand() {
        ItemStack item = getItem(heldSlot);
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }

    @Override public void setItemInHand(ItemStack stack) { setItem(heldSlot, stack); }
    @Override public int getHeldItemSlot() { return heldSlot; }

    @Override public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        heldSlot = slot;
    }
}
