// Stand-in for the Bukkit API's MapMeta.
package org.bukkit.inventory.meta;

public class MapMeta extends ItemMeta {
    private boolean scaling;

    public boolean isScaling() { return scaling; }
    public void setScaling(boolean value) { this.scaling = value; }
}
