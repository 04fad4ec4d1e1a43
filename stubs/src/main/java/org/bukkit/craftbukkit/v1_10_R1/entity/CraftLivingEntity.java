// Stand-in server: a living entity with health that can be damaged and killed.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private volatile double health = 20;
    private volatile Player killer;

    protected CraftLivingEntity(Location location, UUID uniqueId) { super(location, uniqueId); }
    @Override public double getHealth() { return health; }

    @Override public void damage(double amount, Entity source) {
        if (isDead()) {
            return;
        }
        EntityDamageEvent event = source == null ? new EntityDamageEvent(this, DamageCause.CUSTOM, amount)
                : new EntityDamageByEntityEvent(source, this, DamageCause.ENTITY_ATTACK, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        if (source instanceof Player) {
            killer = (Player) source;
        }
        // The event's damage comes straight off health here, with no armour reduction or
        // invulnerability time as in the game.
        health = Math.max(0, health - event.getDamage());
        if (health == 0) {
            die();
        }
    }

    protected void die() { remove(); }
    @Override public Player getKiller() { return killer; }
    @Override public boolean isDead() { return health <= 0 || super.isDead(); }
}
