// Stand-in for the Bukkit API's ItemStack: type, amount, durability and a meta chosen by type.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        setItemMeta(stack.meta);
    }

    private static ItemMeta newMeta(Material type) {
        switch (type) {
            case AIR:
                return null;
            case SKULL_ITEM:
                return new SkullMeta();
            case LEATHER_HELMET:
            case LEATHER_CHESTPLATE:
            case LEATHER_LEGGINGS:
            case LEATHER_BOOTS:
                return new LeatherArmorMeta();
            case WRITTEN_BOOK:
            case BOOK_AND_QUILL:
                return new BookMeta();
            case BANNER:
                return new BannerMeta();
            case FIREWORK:
                return new FireworkMeta();
            case FIREWORK_CHARGE:
                return new FireworkEffectMeta();
            case MAP:
                return new MapMeta();
            case POTION:
                return new PotionMeta();
            // Any type without a case here gets a plain ItemMeta, though CraftBukkit's item
            // factory has further meta kinds.
            default:
                return new ItemMeta();
        }
    }

    private static ItemMeta convert(ItemMeta meta, Material type) {
        ItemMeta target = newMeta(type);
        if (meta == null || target == null) {
            return null;
        }
        if (target.getClass() == meta.getClass()) {
            return meta.clone();
        }
        target.setDisplayName(meta.getDisplayName());
        target.setLore(meta.getLore());
        for (Map.Entry<Enchantment, Integer> e : meta.getEnchants().entrySet()) {
            target.addEnchant(e.getKey(), e.getValue(), true);
        }
        target.addItemFlags(meta.getItemFlags().toArray(new ItemFlag[0]));
        return target;
    }

    public Material getType() { return type; }

    public void setType(Material type) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        this.meta = convert(meta, type);
    }

    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
    public ItemMeta getItemMeta() { return meta == null ? newMeta(type) : meta.clone(); }
    public boolean hasItemMeta() { return meta != null && !meta.equals(newMeta(type)); }

    public boolean setItemMeta(ItemMeta itemMeta) {
        this.meta = convert(itemMeta, type);
        // This stub always returns true, while Bukkit returns false when the meta does not apply
        // to the item's type.
        return true;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        if (meta == null) {
            meta = newMeta(type);
        }
        meta.addEnchant(enchantment, level, true);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return meta == null ? Collections.<Enchantment, Integer>emptyMap() : meta.getEnchants();
    }

    public boolean containsEnchantment(Enchantment enchantment) { return meta != null && meta.hasEnchant(enchantment); }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && (stack == this || type == stack.type && durability == stack.durability
                && Objects.equals(getItemMeta(), stack.getItemMeta()));
    }

    @Override public boolean equals(Object o) {
        return o instanceof ItemStack && amount == ((ItemStack) o).amount && isSimilar((ItemStack) o);
    }

    @Override public int hashCode() { return Objects.hash(type, amount, durability, getItemMeta()); }

    @Override public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override public String toString() {
        return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", damage " + durability : "") + "}";
    }
}
