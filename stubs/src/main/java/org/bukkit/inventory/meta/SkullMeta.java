// Stand-in for the Bukkit API's SkullMeta.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    private String owner;

    public String getOwner() { return owner; }

    public boolean setOwner(String owner) {
        if (owner != null && owner.length() > 16) {
            return false;
        }
        this.owner = owner;
        return true;
    }
}
