/*
 * Specializes MetaBuilder for leather armor, whose only extra setter casts the inherited meta to
 * LeatherArmorMeta and sets the dye color; other items throw ClassCastException there.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import org.bukkit.Color;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class LeatherArmorMetaBuilder extends MetaBuilder {

    public LeatherArmorMetaBuilder(ItemStack item) {
        super(item);
    }

    public LeatherArmorMetaBuilder(ItemBuilder builder) {
        super(builder);
    }

    public LeatherArmorMetaBuilder(MetaBuilder builder) {
        // Starts from the item's stored meta, not the given builder's pending edits.
        super(builder.builder);
    }

    private LeatherArmorMeta getMeta() {
        return (LeatherArmorMeta) meta;
    }

    @Override
    public LeatherArmorMeta build() {
        return (LeatherArmorMeta) super.build();
    }

    public LeatherArmorMetaBuilder color(Color color) {
        getMeta().setColor(color);
        return this;
    }

}
