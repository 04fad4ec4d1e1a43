// Stand-in for the Bukkit API's Block.
package org.bukkit.block;

import org.bukkit.*;

public interface Block {
    World getWorld();
    int getX();
    int getY();
    int getZ();
    Location getLocation();
    Material getType();
    void setType(Material type);
}
