// Stand-in for the Bukkit API's PotionMeta: custom effects, the main one first.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.potion.*;

public class PotionMeta extends ItemMeta {
    private List<PotionEffect> customEffects = new ArrayList<PotionEffect>();

    public List<PotionEffect> getCustomEffects() { return new ArrayList<PotionEffect>(customEffects); }

    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        // A null effect fails here with a NullPointerException, while Bukkit rejects it with an
        // IllegalArgumentException.
        int index = indexOf(effect.getType());
        if (index < 0) {
            customEffects.add(effect);
            return true;
        }
        if (!overwrite || customEffects.get(index).equals(effect)) {
            return false;
        }
        customEffects.set(index, effect);
        return true;
    }

    public boolean setMainEffect(PotionEffectType type) {
        int index = indexOf(type);
        if (index < 0) {
            return false;
        }
        customEffects.add(0, customEffects.remove(index));
        return true;
    }

    private int indexOf(PotionEffectType type) {
        for (int i = 0; i < customEffects.size(); i++) {
            if (customEffects.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }
}
