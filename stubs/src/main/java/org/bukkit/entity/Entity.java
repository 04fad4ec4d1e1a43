// Stand-in for the Bukkit API's Entity.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.util.Vector;

public interface Entity {
    UUID getUniqueId();
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    Vector getVelocity();
    void setVelocity(Vector velocity);
    float getFallDistance();
    void setFallDistance(float distance);
    void remove();
    boolean isDead();
}
