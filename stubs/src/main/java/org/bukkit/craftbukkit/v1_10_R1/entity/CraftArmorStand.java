// Stand-in server: an armour stand.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
    private volatile ItemStack helmet;
    private volatile boolean visible = true;
    private volatile boolean gravity = true;

    public CraftArmorStand(Location location) { super(location, UUID.randomUUID()); }
    @Override public ItemStack getHelmet() { return helmet == null ? null : helmet.clone(); }
    @Override public void setHelmet(ItemStack item) { helmet = item == null ? null : item.clone(); }
    @Override public boolean isVisible() { return visible; }
    @Override public void setVisible(boolean visible) { this.visible = visible; }
    @Override public boolean hasGravity() { return gravity; }
    @Override public void setGravity(boolean gravity) { this.gravity = gravity; }
}
