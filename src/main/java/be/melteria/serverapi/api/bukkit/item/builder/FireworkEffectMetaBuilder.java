/*
 * Specializes MetaBuilder for single-effect firework meta; effect() casts the inherited meta to
 * FireworkEffectMeta, so an item with other meta throws ClassCastException there.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkEffectMeta;

public class FireworkEffectMetaBuilder extends MetaBuilder {

    public FireworkEffectMetaBuilder(ItemStack item) {
        super(item);
    }

    public FireworkEffectMetaBuilder(ItemBuilder builder) {
        super(builder);
    }

    public FireworkEffectMetaBuilder(MetaBuilder builder) {
        super(builder.builder);
    }

    private FireworkEffectMeta getMeta() {
        return (FireworkEffectMeta) meta;
    }

    @Override
    public FireworkEffectMeta build() {
        return (FireworkEffectMeta) super.build();
    }

    public FireworkEffectMetaBuilder effect(FireworkEffect effect) {
        // Replaces any effect already set, unlike FireworkMetaBuilder, which adds effects.
        getMeta().setEffect(effect);
        return this;
    }

}
