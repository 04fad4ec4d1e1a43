// Stand-in for the Bukkit API's ItemMeta; copies and compares its subclasses' fields too.
package org.bukkit.inventory.meta;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { this.displayName = name; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }

    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
    }

    public boolean hasEnchant(Enchantment ench) { return enchants.containsKey(ench); }

    public Map<Enchantment, Integer> getEnchants() { return new LinkedHashMap<Enchantment, Integer>(enchants); }

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // Bukkit's lower bound is the enchantment's start level, while this stub uses 1 whatever
        // the start level is.
        if (!ignoreLevelRestriction && (level < 1 || level > ench.getMaxLevel())) {
            return false;
        }
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    public boolean removeEnchant(Enchantment ench) { return enchants.remove(ench) != null; }
    public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Arrays.asList(itemFlags)); }
    public void removeItemFlags(ItemFlag... itemFlags) { flags.removeAll(Arrays.asList(itemFlags)); }
    public Set<ItemFlag> getItemFlags() { return EnumSet.copyOf(flags); }

    private List<Field> fields() {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            for (Field f : fields()) {
                Object value = f.get(this);
                if (value instanceof EnumSet) {
                    f.set(copy, ((EnumSet) value).clone());
                } else if (value instanceof List) {
                    f.set(copy, new ArrayList((List) value));
                } else if (value instanceof Map) {
                    f.set(copy, new LinkedHashMap((Map) value));
                }
            }
            return copy;
        } catch (CloneNotSupportedException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        try {
            for (Field f : fields()) {
                if (!Objects.equals(f.get(this), f.get(o))) {
                    return false;
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return true;
    }

    @Override public int hashCode() {
        int hash = getClass().hashCode();
        try {
            for (Field f : fields()) {
                hash = hash * 31 + Objects.hashCode(f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return hash;
    }
}
