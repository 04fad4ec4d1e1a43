// Stand-in for the Bukkit API's Material, with the legacy numeric ids of the constants it has.
package org.bukkit;

import java.util.*;

public enum Material {
    AIR(0), STONE(1), SAPLING(6), LAPIS_BLOCK(22), GOLD_BLOCK(41), IRON_BLOCK(42), DIAMOND_BLOCK(57),
    ENDER_PORTAL(119), EMERALD_BLOCK(133), REDSTONE_BLOCK(152), BARRIER(166), COAL_BLOCK(173), COAL(263),
    DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299),
    LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), REDSTONE(331), INK_SACK(351), MAP(358), BLAZE_ROD(369),
    GOLD_NUGGET(371), POTION(373), BOOK_AND_QUILL(386), WRITTEN_BOOK(387), EMERALD(388), SKULL_ITEM(397),
    FIREWORK(401), FIREWORK_CHARGE(402), BANNER(425);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
    private final int id;

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    Material(int id) { this.id = id; }
    public int getId() { return id; }
    public static Material getMaterial(int id) { return BY_ID.get(id); }

    public static Material getMaterial(String name) {
        try {
            // A null name throws NullPointerException here, since valueOf rejects null, unlike
            // Bukkit, whose name lookup gives null.
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
