/*
 * Specializes MetaBuilder for fireworks, casting the inherited meta to FireworkMeta in each
 * setter; effects accumulate across calls while power is overwritten.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkMetaBuilder extends MetaBuilder {

    public FireworkMetaBuilder(ItemStack item) {
        super(item);
    }

    public FireworkMetaBuilder(ItemBuilder builder) {
        super(builder);
    }

    public FireworkMetaBuilder(MetaBuilder builder) {
        // Meta is read again from the shared item, so edits still pending on the given builder are
        // dropped.
        super(builder.builder);
    }

    private FireworkMeta getMeta() {
        return (FireworkMeta) meta;
    }

    @Override
    public FireworkMeta build() {
        return (FireworkMeta) super.build();
    }

    public FireworkMetaBuilder effect(FireworkEffect... effects) {
        getMeta().addEffects(effects);
        return this;
    }

    public FireworkMetaBuilder effects(Iterable<FireworkEffect> effects) {
        getMeta().addEffects(effects);
        return this;
    }

    public FireworkMetaBuilder power(int power) {
        getMeta().setPower(power);
        return this;
    }

}
