// Stand-in server: a villager, backed by a villager entity of the stand-in NMS.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.UUID;
import net.minecraft.server.v1_10_R1.EntityVillager;
import org.bukkit.Location;
import org.bukkit.entity.Villager;

public class CraftVillager extends CraftLivingEntity implements Villager {
    private final EntityVillager handle = new EntityVillager();

    public CraftVillager(Location location) { super(location, UUID.randomUUID()); }
    public EntityVillager getHandle() { return handle; }
}
