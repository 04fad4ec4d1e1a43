// Stand-in for CraftBukkit's player (v1_8_R1): only wraps the server's player entity.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityPlayer;

public class CraftPlayer {

    private final EntityPlayer handle;

    public CraftPlayer(EntityPlayer handle) { this.handle = handle; }

    public EntityPlayer getHandle() { return handle; }
}
