// Stand-in for CraftBukkit's item stack (v1_10_R1): a Bukkit item that keeps the NBT tag of the
// server item it was copied from.
package org.bukkit.craftbukkit.v1_10_R1.inventory;

import net.minecraft.server.v1_10_R1.NBTTagCompound;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack extends ItemStack {

    private final NBTTagCompound tag;

    private CraftItemStack(net.minecraft.server.v1_10_R1.ItemStack item) {
        super(item.getMaterial(), item.getCount(), item.getDamage());
        setItemMeta(item.getMeta());
        tag = item.hasTag() ? item.getTag().copy() : null;
    }

    public static net.minecraft.server.v1_10_R1.ItemStack asNMSCopy(ItemStack item) {
        if (item == null) {
            return null;
        }
        net.minecraft.server.v1_10_R1.ItemStack copy = new net.minecraft.server.v1_10_R1.ItemStack(item.getType(),
                item.getAmount(), item.getDurability(), item.getItemMeta());
        if (item instanceof CraftItemStack && ((CraftItemStack) item).tag != null) {
            copy.setTag(((CraftItemStack) item).tag.copy());
        }
        return copy;
    }

    /**
     * CraftBukkit returns a plain ItemStack holding only the item meta, and air for null; here the
     * whole tag is kept.
     */
    public static ItemStack asBukkitCopy(net.minecraft.server.v1_10_R1.ItemStack item) {
        return new CraftItemStack(item);
    }
}
