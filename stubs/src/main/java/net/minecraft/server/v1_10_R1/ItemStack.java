// Stand-in for the Minecraft server's item stack (v1_10_R1): the type, amount, damage and meta of
// the Bukkit item it was copied from, and an NBT tag.
package net.minecraft.server.v1_10_R1;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material material;
    private final int count;
    private final short damage;
    private final ItemMeta meta;
    private NBTTagCompound tag;

    public ItemStack(Material material, int count, short damage, ItemMeta meta) {
        this.material = material;
        this.count = count;
        this.damage = damage;
        this.meta = meta;
    }

    public Material getMaterial() { return material; }
    public int getCount() { return count; }
    public short getDamage() { return damage; }
    public ItemMeta getMeta() { return meta; }

    public NBTTagCompound getTag() { return tag; }
    public void setTag(NBTTagCompound tag) { this.tag = tag; }
    public boolean hasTag() { return tag != null; }
}
