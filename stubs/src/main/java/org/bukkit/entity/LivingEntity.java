// Stand-in for the Bukkit API's LivingEntity (with the Damageable members).
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    double getHealth();
    void damage(double amount, Entity source);
    Player getKiller();
}
