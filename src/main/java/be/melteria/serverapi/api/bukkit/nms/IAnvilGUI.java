package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * An anvil window whose typed name is read back when a slot is clicked. The instance returned by
 * NMSUtilities.getAnvilGUI() is a factory: create returns the GUI for one player.
 * 
 * @see AnvilGUI
 * @see NSAnvilGUI
 */
public interface IAnvilGUI {
	
	/**
	 * Builds a new GUI bound to this player, handler and plugin. The instance it is called on only
	 * serves as the factory.
	 */
	public IAnvilGUI create(Player player, AnvilGUI.AnvilClickEventHandler handler, JavaPlugin plugin);
	
	public Player getPlayer();
	
	/**
	 * Sets the item shown in a slot when the anvil is opened.
	 */
	public void setSlot(AnvilGUI.AnvilSlot slot, ItemStack item);
	
	/**
	 * Call setSlot before this, since slot items are shown when the window opens.
	 */
	public void open();
	
	/**
	 * Stops listening for the window's events and forgets its state.
	 */
	public void destroy();
	
}
