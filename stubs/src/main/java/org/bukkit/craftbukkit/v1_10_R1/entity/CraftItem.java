// Stand-in server: an item stack lying in the world.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
    private final ItemStack item;

    public CraftItem(Location location, ItemStack item) {
        super(location, UUID.randomUUID());
        this.item = item;
    }

    /**
     * The live stack is returned, unlike CraftBukkit, which returns a copy.
     */
    @Override public ItemStack getItemStack() { return item; }
}
