// Stand-in for the Bukkit API's BannerMeta.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;

public class BannerMeta extends ItemMeta {
    private DyeColor baseColor;
    private List<Pattern> patterns = new ArrayList<Pattern>();

    public DyeColor getBaseColor() { return baseColor; }
    public void setBaseColor(DyeColor color) { this.baseColor = color; }
    public List<Pattern> getPatterns() { return new ArrayList<Pattern>(patterns); }
    public void addPattern(Pattern pattern) { patterns.add(pattern); }
}
