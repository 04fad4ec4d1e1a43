// Stand-in server: a block position in a stand-in world.
package org.bukkit.craftbukkit.v1_10_R1;

import org.bukkit.*;
import org.bukkit.block.Block;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override public World getWorld() { return world; }
    @Override public int getX() { return x; }
    @Override public int getY() { return y; }
    @Override public int getZ() { return z; }
    @Override public Location getLocation() { return new Location(world, x, y, z); }
    @Override public Material getType() { return world.getType(x, y, z); }
    @Override public void setType(Material type) { world.setType(x, y, z, type); }

    @Override public boolean equals(Object o) {
        if (!(o instanceof CraftBlock)) {
            return false;
        }
        CraftBlock b = (CraftBlock) o;
        return b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override public int hashCode() { return ((x * 31) + y) * 31 + z; }
}
