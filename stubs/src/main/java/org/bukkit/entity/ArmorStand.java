// Stand-in for the Bukkit API's ArmorStand.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends LivingEntity {
    ItemStack getHelmet();
    void setHelmet(ItemStack item);
    boolean isVisible();
    void setVisible(boolean visible);
    boolean hasGravity();
    void setGravity(boolean gravity);
}
