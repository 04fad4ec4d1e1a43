/*
 * Edits an ItemMeta in chained calls and writes it back to an ItemBuilder's item through item(). A
 * MetaBuilder either shares a caller's ItemBuilder or owns one around a copy of a given stack.
 * convert and convertBuilder hand that same ItemBuilder to a typed subclass, which reads the meta
 * from the item again, so pending edits must be written with item() before converting to keep
 * them.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MetaBuilder {

    /**
     * Working meta; changes stay here until item() or ItemBuilder.meta(MetaBuilder) sets it on the
     * item.
     */
    protected ItemMeta meta;
    protected ItemBuilder builder;

    /**
     * The ItemBuilder stored here holds a copy of the item, so item() and conversion never change
     * the caller's stack.
     */
    public MetaBuilder(ItemStack item) {
        meta = item.getItemMeta();
        builder = new ItemBuilder(item);
    }

    public MetaBuilder(ItemBuilder builder) {
        meta = builder.item.getItemMeta();
        this.builder = builder;
    }

    public MetaBuilder name(String name) {
        meta.setDisplayName(name);
        return this;
    }

    /**
     * With add true the new lines follow the current lore, e.g. lore ["a"] plus "b" gives ["a",
     * "b"]; with add false the lore becomes just ["b"], and an empty collection leaves an empty
     * lore list.
     */
    public MetaBuilder lore(boolean add, Collection<String> lore) {
        List<String> list;

        if (add) {
            list = meta.getLore();
        } else {
            list = new ArrayList<>();
        }

        // Items without lore return null
        if (list == null)
            list = new ArrayList<>();

        list.addAll(lore);
        meta.setLore(list);

        return this;
    }

    public MetaBuilder lore(boolean add, String... lore) {
        return lore(add, Arrays.asList(lore));
    }

    public MetaBuilder itemFlags(ItemFlag... flags) {
        meta.addItemFlags(flags);
        return this;
    }

    public MetaBuilder enchantment(Enchantment enchantment, int level, boolean force) {
        // force is passed as Bukkit's flag for ignoring the enchantment's level limit.
        meta.addEnchant(enchantment, level, force);
        return this;
    }

    public <T extends MetaBuilder> T convert(Class<? extends ItemMeta> clazz) throws IllegalArgumentException {
        // Only the exact ItemMeta class returns this builder unchanged; other classes go through
        // the checks below and the first match wins. The cast to T is unchecked, so a T that
        // differs from the matched builder fails with ClassCastException at the caller's
        // assignment.
        if (ItemMeta.class.equals(clazz))
            return (T) this;

        if (BannerMeta.class.isAssignableFrom(clazz))
            return (T) new BannerMetaBuilder(builder);

        if (BookMeta.class.isAssignableFrom(clazz))
            return (T) new BookMetaBuilder(builder);

        if (FireworkEffectMeta.class.isAssignableFrom(clazz))
            return (T) new FireworkEffectMetaBuilder(builder);

        if (FireworkMeta.class.isAssignableFrom(clazz))
            return (T) new FireworkMetaBuilder(builder);

        if (LeatherArmorMeta.class.isAssignableFrom(clazz))
            return (T) new LeatherArmorMetaBuilder(builder);

        if (MapMeta.class.isAssignableFrom(clazz))
            return (T) new MapMetaBuilder(builder);

        if (PotionMeta.class.isAssignableFrom(clazz))
            return (T) new PotionMetaBuilder(builder);

        if (SkullMeta.class.isAssignableFrom(clazz))
            return (T) new SkullMetaBuilder(builder);

        throw new IllegalArgumentException("No meta builder found for class " + clazz.getName());
    }

    public <T extends MetaBuilder> T convertBuilder(Class<T> metaClazz) throws IllegalArgumentException {
        if (MetaBuilder.class.equals(metaClazz))
            return (T) this;

        try {
            // Each subclass here has a public constructor taking a MetaBuilder; a class without
            // one prints its stack trace and ends in the IllegalArgumentException below.
            return (T) metaClazz.getDeclaredConstructor(MetaBuilder.class).newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        throw new IllegalArgumentException("No meta builder found for class " + metaClazz.getName());
    }

    /**
     * Writes this meta onto the item and returns the ItemBuilder; when built from an ItemStack,
     * that is a builder of a copy of it.
     */
    public ItemBuilder item() {
        if (builder != null)
            builder.meta(this);
        return builder;
    }

    public ItemMeta build() {
        return meta;
    }

}
