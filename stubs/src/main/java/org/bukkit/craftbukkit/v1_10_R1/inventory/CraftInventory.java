// Stand-in server: an inventory whose slots hold the live item stacks.
package org.bukkit.craftbukkit.v1_10_R1.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public class CraftInventory implements Inventory {
    /**
     * Every item stacks to 64 here. CraftBukkit caps a stack at the smaller of the inventory's
     * limit and the material's own maximum, so tools or ender pearls stack higher here than in the
     * game.
     */
    private static final int MAX_STACK = 64;
    private final ItemStack[] items;
    private final InventoryHolder holder;
    private final InventoryType type;
    private final String name;

    public CraftInventory(InventoryHolder holder, InventoryType type, int size, String name) {
        this.items = new ItemStack[size];
        this.holder = holder;
        this.type = type;
        this.name = name;
    }

    @Override public int getSize() { return items.length; }
    @Override public String getName() { return name; }
    @Override public InventoryType getType() { return type; }
    @Override public InventoryHolder getHolder() { return holder; }
    @Override public ItemStack getItem(int index) { return items[index]; }

    @Override public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    @Override public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < add.length; i++) {
            ItemStack item = add[i];
            // A null item fails here with NullPointerException; CraftBukkit rejects it with
            // IllegalArgumentException.
            int remaining = item.getAmount();
            for (int slot = 0; slot < items.length && remaining > 0; slot++) {
                ItemStack stack = items[slot];
                if (stack != null && stack.isSimilar(item) && stack.getAmount() < MAX_STACK) {
                    int moved = Math.min(MAX_STACK - stack.getAmount(), remaining);
                    stack.setAmount(stack.getAmount() + moved);
                    remaining -= moved;
                }
            }
            for (int slot = 0; slot < items.length && remaining > 0; slot++) {
                if (items[slot] == null) {
                    ItemStack stack = item.clone();
                    stack.setAmount(Math.min(MAX_STACK, remaining));
                    items[slot] = stack;
                    remaining -= stack.getAmount();
                }
            }
            if (remaining > 0) {
                ItemStack left = item.clone();
                left.setAmount(remaining);
                leftover.put(i, left);
            }
        }
        return leftover;
    }

    @Override public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < remove.length; i++) {
            ItemStack item = remove[i];
            int toDelete = item.getAmount();
            for (int slot = 0; slot < items.length && toDelete > 0; slot++) {
                ItemStack stack = items[slot];
                if (stack != null && stack.isSimilar(item)) {
                    if (stack.getAmount() <= toDelete) {
                        toDelete -= stack.getAmount();
                        items[slot] = null;
                    } else {
                        stack.setAmount(stack.getAmount() - toDelete);
                        toDelete = 0;
                    }
                }
            }
            if (toDelete > 0) {
                ItemStack left = item.clone();
                left.setAmount(toDelete);
                leftover.put(i, left);
            }
        }
        return leftover;
    }

    @Override public ItemStack[] getContents() { return items.clone(); }

    @Override public void setContents(ItemStack[] contents) {
        if (contents.length > items.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
        }
        for (int i = 0; i < items.length; i++) {
            setItem(i, i < contents.length ? contents[i] : null);
        }
    }

    @Override public void clear() { Arrays.fill(items, null); }
}
