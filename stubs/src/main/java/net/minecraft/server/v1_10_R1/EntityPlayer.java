// Stand-in for the Minecraft server's player entity (v1_10_R1).
package net.minecraft.server.v1_10_R1;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class EntityPlayer {

    public PlayerConnection playerConnection = new PlayerConnection();

    public Container activeContainer;

    private final String name;

    private int containerCounter;

    public EntityPlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // The online Bukkit player backed by this entity, or null.
    public Player getBukkitEntity() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (((CraftPlayer) player).getHandle() == this) {
                return player;
            }
        }
        return null;
    }

    // Window ids run from 1 to 100 and then start over.
    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
