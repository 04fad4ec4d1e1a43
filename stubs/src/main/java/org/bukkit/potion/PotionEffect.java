// Stand-in for the Bukkit API's PotionEffect.
package org.bukkit.potion;

/**
 * Unlike Bukkit's class, this stub exposes only the type; duration and amplifier have no getters.
 */
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        if (type == null) {
            throw new IllegalArgumentException("effect type cannot be null");
        }
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() { return type; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) {
            return false;
        }
        PotionEffect e = (PotionEffect) o;
        return type == e.type && duration == e.duration && amplifier == e.amplifier;
    }

    @Override public int hashCode() { return (type.getId() * 31 + duration) * 31 + amplifier; }
}
