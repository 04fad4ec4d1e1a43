/*
 * Gives AnvilGUI its v1_8_R1 parts: new empty instances for create, and a hand-opened anvil window
 * whose top inventory is then filled and matched against click events.
 */
package be.melteria.serverapi.api.bukkit.nms;

import net.minecraft.server.v1_8_R1.ChatMessage;
import net.minecraft.server.v1_8_R1.ContainerAnvil;
import net.minecraft.server.v1_8_R1.EntityPlayer;
import net.minecraft.server.v1_8_R1.PacketPlayOutOpenWindow;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Opens the anvil through the v1_8_R1 server internals; the shared logic lives in AnvilGUI.
 */
public class AnvilGUI1_8_R1 extends AnvilGUI {
	
	@Override
	protected AnvilGUI newInstance() {
		return new AnvilGUI1_8_R1();
	}
	
	@Override
	protected Inventory openAnvil(Player player) {
		EntityPlayer handle = ((CraftPlayer) player).getHandle();
		ContainerAnvil container = new ContainerAnvil(handle);
		// The packet and the container share this id, and activeContainer makes the server route
		// clicks in the opened window to this container.
		int id = handle.nextContainerCounter();
		
		handle.playerConnection.sendPacket(new PacketPlayOutOpenWindow(id, "minecraft:anvil", new ChatMessage("Repairing")));
		container.windowId = id;
		handle.activeContainer = container;
		return container.getBukkitView().getTopInventory();
	}
}
