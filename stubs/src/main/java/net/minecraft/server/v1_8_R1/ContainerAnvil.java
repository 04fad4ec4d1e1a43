// Stand-in for the Minecraft server's anvil container (v1_8_R1): only the running v1_10_R1 stand-in
// shows inventories.
package net.minecraft.server.v1_8_R1;

import org.bukkit.inventory.InventoryView;

public class ContainerAnvil {

    public int windowId;
    public final EntityPlayer player;

    public ContainerAnvil(EntityPlayer player) { this.player = player; }

    public InventoryView getBukkitView() { throw new UnsupportedOperationException("v1_8_R1 is not the running server version"); }
}
