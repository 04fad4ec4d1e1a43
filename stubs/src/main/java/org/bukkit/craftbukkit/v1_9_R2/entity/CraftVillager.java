// Stand-in for CraftBukkit's villager (v1_9_R2): only wraps the server's villager entity.
package org.bukkit.craftbukkit.v1_9_R2.entity;

import net.minecraft.server.v1_9_R2.EntityVillager;

public class CraftVillager {

    private final EntityVillager handle;

    public CraftVillager(EntityVillager handle) { this.handle = handle; }

    public EntityVillager getHandle() { return handle; }
}
