// Stand-in for the Bukkit API's FireworkMeta.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
    private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
    private int power;

    public void addEffect(FireworkEffect effect) {
        if (effect == null) {
            throw new IllegalArgumentException("Effect cannot be null");
        }
        effects.add(effect);
    }

    public void addEffects(FireworkEffect... effects) { addEffects(Arrays.asList(effects)); }

    public void addEffects(Iterable<FireworkEffect> effects) {
        for (FireworkEffect effect : effects) {
            addEffect(effect);
        }
    }

    public List<FireworkEffect> getEffects() { return new ArrayList<FireworkEffect>(effects); }
    public int getPower() { return power; }

    public void setPower(int power) {
        if (power < 0 || power > 127) {
            throw new IllegalArgumentException("Power must be between 0 and 127: " + power);
        }
        this.power = power;
    }
}
