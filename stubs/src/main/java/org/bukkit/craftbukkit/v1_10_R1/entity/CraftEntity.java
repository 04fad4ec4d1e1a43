// Stand-in server: an entity in a stand-in world.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public abstract class CraftEntity implements Entity {
    private final UUID uniqueId;
    private volatile Location location;
    private volatile Vector velocity = new Vector(0, 0, 0);
    private volatile float fallDistance;
    private volatile boolean removed;

    protected CraftEntity(Location location, UUID uniqueId) {
        this.location = location.clone();
        this.uniqueId = uniqueId;
        ((CraftWorld) location.getWorld()).addEntity(this);
    }

    @Override public UUID getUniqueId() { return uniqueId; }
    @Override public Location getLocation() { return location.clone(); }
    @Override public World getWorld() { return location.getWorld(); }

    /**
     * Only the dead check applies here; CraftBukkit also returns false for an entity that carries
     * passengers.
     */
    @Override public boolean teleport(Location target) {
        if (isDead()) {
            return false;
        }
        ((CraftWorld) getWorld()).removeEntity(this);
        location = target.clone();
        ((CraftWorld) getWorld()).addEntity(this);
        return true;
    }

    @Override public Vector getVelocity() { return new Vector(velocity.getX(), velocity.getY(), velocity.getZ()); }
    @Override public void setVelocity(Vector v) { velocity = new Vector(v.getX(), v.getY(), v.getZ()); }
    @Override public float getFallDistance() { return fallDistance; }
    @Override public void setFallDistance(float distance) { fallDistance = distance; }

    @Override public void remove() {
        removed = true;
        ((CraftWorld) getWorld()).removeEntity(this);
    }

    @Override public boolean isDead() { return removed; }
}
