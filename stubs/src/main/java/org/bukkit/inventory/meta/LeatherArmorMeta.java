// Stand-in for the Bukkit API's LeatherArmorMeta.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private static final Color DEFAULT = Color.fromRGB(0xA06540);
    private Color color = DEFAULT;

    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color == null ? DEFAULT : color; }
}
