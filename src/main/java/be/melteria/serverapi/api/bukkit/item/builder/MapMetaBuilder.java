/*
 * Specializes MetaBuilder for maps, casting the inherited meta to MapMeta in its scaling setters;
 * build() returns that same meta typed as MapMeta.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.MapMeta;

public class MapMetaBuilder extends MetaBuilder {

    public MapMetaBuilder(ItemStack item) {
        super(item);
    }

    public MapMetaBuilder(ItemBuilder builder) {
        super(builder);
    }

    public MapMetaBuilder(MetaBuilder builder) {
        super(builder.builder);
    }

    private MapMeta getMeta() {
        return (MapMeta) meta;
    }

    @Override
    public MapMeta build() {
        return (MapMeta) super.build();
    }

    public MapMetaBuilder scaling(boolean scaling) {
        getMeta().setScaling(scaling);
        return this;
    }

    public MapMetaBuilder scaling() {
        // Shorthand that always enables scaling; call scaling(false) to turn it off.
        return scaling(true);
    }

}
