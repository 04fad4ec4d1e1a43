// Stand-in for the Bukkit API's FireworkEffectMeta.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public class FireworkEffectMeta extends ItemMeta {
    private FireworkEffect effect;

    public void setEffect(FireworkEffect effect) { this.effect = effect; }
    public FireworkEffect getEffect() { return effect; }
}
