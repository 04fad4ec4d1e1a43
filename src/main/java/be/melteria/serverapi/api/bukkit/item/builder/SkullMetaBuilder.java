/*
 * Specializes MetaBuilder for player heads; owner() casts the inherited meta to SkullMeta and sets
 * the owner by name, so items with other meta throw ClassCastException there.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullMetaBuilder extends MetaBuilder {

    public SkullMetaBuilder(ItemStack item) {
        super(item);
    }

    public SkullMetaBuilder(ItemBuilder builder) {
        super(builder);
    }

    public SkullMetaBuilder(MetaBuilder builder) {
        // Reads the meta again from the shared item.
        super(builder.builder);
    }

    private SkullMeta getMeta() {
        return (SkullMeta) meta;
    }

    @Override
    public SkullMeta build() {
        return (SkullMeta) super.build();
    }

    public SkullMetaBuilder owner(String owner) {
        getMeta().setOwner(owner);
        return this;
    }
    
}
