// Stand-in server: a flat world (stone below y=64, air above) keeping changed blocks and entities.
package org.bukkit.craftbukkit.v1_10_R1;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_10_R1.entity.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
    private final String name;
    private final Map<List<Integer>, Material> blocks = new ConcurrentHashMap<List<Integer>, Material>();
    private final List<Entity> entities = new CopyOnWriteArrayList<Entity>();
    public final List<Sound> sounds = new CopyOnWriteArrayList<Sound>();
    public final List<Effect> effects = new CopyOnWriteArrayList<Effect>();

    public CraftWorld(String name) { this.name = name; }
    @Override public String getName() { return name; }
    @Override public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
    @Override public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }

    Material getType(int x, int y, int z) {
        Material type = blocks.get(Arrays.asList(x, y, z));
        return type != null ? type : y < 64 ? Material.STONE : Material.AIR;
    }

    void setType(int x, int y, int z, Material type) { blocks.put(Arrays.asList(x, y, z), type); }

    /**
     * Only armour stands and villagers can be spawned here; CraftBukkit spawns any spawnable
     * entity class.
     */
    @Override public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        if (clazz == ArmorStand.class) {
            return clazz.cast(new CraftArmorStand(location));
        }
        if (clazz == Villager.class) {
            return clazz.cast(new CraftVillager(location));
        }
        throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
    }

    @Override public Item dropItem(Location location, ItemStack item) {
        if (item == null || item.getType() == Material.AIR) {
            throw new IllegalArgumentException("Cannot drop an empty item");
        }
        return new CraftItem(location, item.clone());
    }

    @Override public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }
    public void addEntity(Entity entity) { entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    /**
     * Only the sound is recorded. Location, volume and pitch are ignored, and no player hears
     * anything.
     */
    @Override public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
    @Override public void playEffect(Location location, Effect effect, int data) { effects.add(effect); }
}
