/*
 * Specializes MetaBuilder for potions, casting the inherited meta to PotionMeta in each setter;
 * build() returns that same meta object typed as PotionMeta.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionMetaBuilder extends MetaBuilder {

    public PotionMetaBuilder(ItemStack item) {
        super(item);
    }

    public PotionMetaBuilder(ItemBuilder builder) {
        super(builder);
    }

    public PotionMetaBuilder(MetaBuilder builder) {
        super(builder.builder);
    }

    private PotionMeta getMeta() {
        return (PotionMeta) meta;
    }

    @Override
    public PotionMeta build() {
        return (PotionMeta) super.build();
    }

    public PotionMetaBuilder maineffect(PotionEffectType effect) {
        getMeta().setMainEffect(effect);
        return this;
    }

    public PotionMetaBuilder customeffect(PotionEffect effect, boolean overwrite) {
        // overwrite is passed to Bukkit: when true an existing custom effect of the same type is
        // replaced, otherwise it is kept.
        getMeta().addCustomEffect(effect, overwrite);
        return this;
    }

}
