/*
 * Specializes MetaBuilder for banners; each setter casts the inherited meta to BannerMeta, so a
 * non-banner item fails with ClassCastException at the first setter call rather than at
 * construction.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

public class BannerMetaBuilder extends MetaBuilder {

    public BannerMetaBuilder(ItemStack item) {
        super(item);
    }

    public BannerMetaBuilder(ItemBuilder builder) {
        super(builder);
    }

    public BannerMetaBuilder(MetaBuilder builder) {
        // Shares the given builder's ItemBuilder but reads the meta again from its item, so edits
        // not yet written back with item() are not carried over.
        super(builder.builder);
    }

    private BannerMeta getMeta() {
        return (BannerMeta) meta;
    }

    public BannerMetaBuilder basecolor(DyeColor color) {
        getMeta().setBaseColor(color);
        return this;
    }

    public BannerMetaBuilder pattern(Pattern... patterns) {
        for (Pattern pattern : patterns) {
            getMeta().addPattern(pattern);
        }
        return this;
    }

    @Override
    public BannerMeta build() {
        return (BannerMeta) super.build();
    }

}
