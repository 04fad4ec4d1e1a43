package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * No-op anvil GUI used on unsupported versions. It keeps the player so getPlayer still works.
 */
public class NSAnvilGUI implements IAnvilGUI {
	
	private Player player;
	
	@Override
	public IAnvilGUI create(Player player, AnvilGUI.AnvilClickEventHandler handler, JavaPlugin plugin) {
		this.player = player;
		
		// Returns itself so chained calls keep working even though nothing is shown.
		return this;
	}
	
	@Override
	public Player getPlayer() {
		return this.player;
	}
	
	@Override
	public void setSlot(AnvilGUI.AnvilSlot slot, ItemStack item) {
		// Do nothing because this version has no AnvilGUI
	}
	
	@Override
	public void open() {
		// Do nothing because this version has no AnvilGUI
	}
	
	@Override
	public void destroy() {
		// Do nothing because this version has no AnvilGUI
	}
	
}
