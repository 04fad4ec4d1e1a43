// Stand-in for the Bukkit API's Enchantment: the registry of enchantments by id and name.
package org.bukkit.enchantments;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new ConcurrentHashMap<Integer, Enchantment>();
    private static final Map<String, Enchantment> BY_NAME = new ConcurrentHashMap<String, Enchantment>();

    /**
     * Only five of Bukkit's enchantment constants exist here, so other ids and names look up as
     * null.
     */
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL", 4);
    public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL", 5);
    public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY", 3);
    public static final Enchantment ARROW_INFINITE = new Enchantment(51, "ARROW_INFINITE", 1);
    public static final Enchantment LURE = new Enchantment(62, "LURE", 3);

    private final int id;
    private final String name;
    private final int maxLevel;

    /**
     * The constructor registers the enchantment itself, unlike Bukkit, where registerEnchantment
     * does that.
     */
    protected Enchantment(int id, String name, int maxLevel) {
        if (BY_ID.containsKey(id) || BY_NAME.containsKey(name)) {
            throw new IllegalArgumentException("Cannot set already-set enchantment " + name);
        }
        this.id = id;
        this.name = name;
        this.maxLevel = maxLevel;
        BY_ID.put(id, this);
        BY_NAME.put(name, this);
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getMaxLevel() { return maxLevel; }
    public static Enchantment getById(int id) { return BY_ID.get(id); }
    public static Enchantment getByName(String name) { return name == null ? null : BY_NAME.get(name); }
}
