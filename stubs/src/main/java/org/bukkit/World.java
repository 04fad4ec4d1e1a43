// Stand-in for the Bukkit API's World.
package org.bukkit;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();
    Location getSpawnLocation();
    Block getBlockAt(int x, int y, int z);
    <T extends Entity> T spawn(Location location, Class<T> clazz);
    Item dropItem(Location location, ItemStack item);
    List<Entity> getEntities();
    void playSound(Location location, Sound sound, float volume, float pitch);
    void playEffect(Location location, Effect effect, int data);
}
