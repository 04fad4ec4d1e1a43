// Stand-in for the Minecraft server's anvil window (v1_10_R1): its Bukkit view shows an anvil
// inventory above the player's own.
package net.minecraft.server.v1_10_R1;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftInventoryView;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryView;

public class ContainerAnvil extends Container {

    private final EntityPlayer player;
    private InventoryView view;

    public ContainerAnvil(EntityPlayer player) {
        this.player = player;
    }

    @Override
    public InventoryView getBukkitView() {
        if (view == null) {
            Player owner = player.getBukkitEntity();
            view = new CraftInventoryView(owner, Bukkit.createInventory(owner, InventoryType.ANVIL),
                    owner.getInventory(), InventoryType.ANVIL);
        }
        return view;
    }
}
