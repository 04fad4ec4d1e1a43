// Stand-in for the Minecraft server's open window contents (v1_10_R1).
package net.minecraft.server.v1_10_R1;

import org.bukkit.inventory.InventoryView;

public abstract class Container {

    public int windowId;

    public abstract InventoryView getBukkitView();
}
