// Stand-in for CraftBukkit's item stack conversions (v1_8_R3).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {

    /**
     * A null item still yields a new stack here, where CraftBukkit returns null.
     */
    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item) { return new net.minecraft.server.v1_8_R3.ItemStack(item == null ? null : item.clone()); }
}
