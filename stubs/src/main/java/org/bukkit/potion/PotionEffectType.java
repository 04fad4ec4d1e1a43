// Stand-in for the Bukkit API's PotionEffectType, with the real ids of the constants it has.
package org.bukkit.potion;

/**
 * Only five types exist here, with no getByName or getById lookup, unlike Bukkit.
 */
public final class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW");
    public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType(5, "INCREASE_DAMAGE");
    public static final PotionEffectType JUMP = new PotionEffectType(8, "JUMP");
    public static final PotionEffectType REGENERATION = new PotionEffectType(10, "REGENERATION");

    private final int id;
    private final String name;

    private PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public String getName() { return name; }
}
