package be.melteria.serverapi.api.bukkit.nms;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The shared logic of the anvil GUI. The version classes only open the anvil window through their
 * own server internals and make new instances of themselves.
 */
public abstract class AnvilGUI implements IAnvilGUI {
	
	private Player player;
	private AnvilClickEventHandler handler;
	private Listener listener;
	private Inventory inventory;
	/**
	 * An EnumMap keeps one item per slot, so setting a slot twice keeps only the last item. open()
	 * fills the slots in declaration order.
	 */
	private final Map<AnvilSlot, ItemStack> items = new EnumMap<>(AnvilSlot.class);
	
	/**
	 * Returns a new, empty instance of the version class.
	 */
	protected abstract AnvilGUI newInstance();
	
	/**
	 * Opens an anvil window for the player and returns the inventory it shows.
	 */
	protected abstract Inventory openAnvil(Player player);
	
	@Override
	public IAnvilGUI create(Player player, AnvilClickEventHandler handler, JavaPlugin plugin) {
		// This instance is only a factory, so each player gets a GUI of their own.
		AnvilGUI gui = newInstance();
		gui.player = player;
		gui.handler = handler;
		// The listener is bound to the new gui rather than to this factory, so its handlers read
		// that GUI's own fields.
		gui.listener = gui.new AnvilListener();
		// The listener stays registered until destroy runs, whether through a click, a close, a
		// quit or a direct call.
		Bukkit.getPluginManager().registerEvents(gui.listener, plugin);
		return gui;
	}
	
	@Override
	public Player getPlayer() {
		return this.player;
	}
	
	@Override
	public void setSlot(AnvilSlot slot, ItemStack item) {
		// The item is kept so that open() can place it in a window that does not exist yet.
		items.put(slot, item);
		
		// An anvil that is already open shows the item at once.
		if (inventory != null)
			inventory.setItem(slot.getSlot(), item);
	}
	
	@Override
	public void open() {
		// Must run before destroy, because destroy clears player.
		inventory = openAnvil(player);
		
		for (Map.Entry<AnvilSlot, ItemStack> entry : items.entrySet())
			inventory.setItem(entry.getKey().getSlot(), entry.getValue());
	}
	
	@Override
	public void destroy() {
		// Safe to call more than once, e.g. from the close event that closing the anvil fires.
		if (listener != null)
			HandlerList.unregisterAll(listener);
		
		player = null;
		handler = null;
		listener = null;
		inventory = null;
		items.clear();
	}
	
	private class AnvilListener implements Listener {
		
		@EventHandler
		public void onInventoryClick(InventoryClickEvent event) {
			// inventory is null before open() and after destroy, so clicks are ignored then.
			if (inventory == null || !inventory.equals(event.getInventory())) return;
			
			// The anvil never gives items away; only the handler decides what happens.
			event.setCancelled(true);
			
			// Clicks in the player's own inventory part of the window are not anvil clicks.
			AnvilSlot slot = AnvilSlot.bySlot(event.getRawSlot());
			if (slot == null) return;
			
			AnvilClickEvent clickEvent = new AnvilClickEvent(slot, typedName());
			handler.onAnvilClick(clickEvent);
			
			// Closing fires the close event, which destroys the GUI. So with willClose true the
			// GUI is destroyed even when willDestroy is false.
			if (clickEvent.getWillClose())
				event.getWhoClicked().closeInventory();
			if (clickEvent.getWillDestroy())
				destroy();
		}
		
		@EventHandler
		public void onInventoryClose(InventoryCloseEvent event) {
			if (inventory != null && inventory.equals(event.getInventory()))
				destroy();
		}
		
		@EventHandler
		public void onPlayerQuit(PlayerQuitEvent event) {
			// A quit destroys the GUI even if its anvil was never opened.
			if (player != null && player.equals(event.getPlayer()))
				destroy();
		}
		
	}
	
	/**
	 * The name typed into the anvil is the display name of the output item, or "" without one.
	 */
	private String typedName() {
		// Called only from the click handler, after it has checked that inventory is set.
		ItemStack output = inventory.getItem(AnvilSlot.OUTPUT.getSlot());
		ItemMeta meta = (output == null ? null : output.getItemMeta());
		// For example, an output item with no display name gives "".
		return (meta != null && meta.hasDisplayName() ? meta.getDisplayName() : "");
	}
	
	/**
	 * The three slots of the anvil window, with their raw slot numbers.
	 */
	public enum AnvilSlot {
		
		INPUT_LEFT(0),
		INPUT_RIGHT(1),
		OUTPUT(2);
		
		private final int slot;
		
		private AnvilSlot(int slot) {
			this.slot = slot;
		}
		
		public int getSlot() {
			return this.slot;
		}
		
		/**
		 * Returns the anvil slot with this raw slot number, or null for any other slot.
		 */
		public static AnvilSlot bySlot(int slot) {
			// Only raw slots 0 to 2 match, so any slot in the player's inventory part gives null.
			for (AnvilSlot anvilSlot : values())
				if (anvilSlot.slot == slot) return anvilSlot;
			return null;
		}
		
	}
	
	/**
	 * A click on an anvil slot. By default the anvil closes and the GUI is destroyed afterwards.
	 */
	public static class AnvilClickEvent {
		
		private final AnvilSlot slot;
		private final String name;
		/**
		 * With both defaults left true, one click closes the anvil and ends the GUI.
		 */
		private boolean close = true;
		private boolean destroy = true;
		
		public AnvilClickEvent(AnvilSlot slot, String name) {
			this.slot = slot;
			this.name = name;
		}
		
		public AnvilSlot getSlot() {
			return this.slot;
		}
		
		public String getName() {
			return this.name;
		}
		
		public boolean getWillClose() {
			return this.close;
		}
		
		public void setWillClose(boolean close) {
			this.close = close;
		}
		
		public boolean getWillDestroy() {
			return this.destroy;
		}
		
		public void setWillDestroy(boolean destroy) {
			this.destroy = destroy;
		}
		
	}
	
	public interface AnvilClickEventHandler {
		
		/**
		 * Called for each click on one of the three anvil slots, before the window is closed or
		 * the GUI destroyed.
		 */
		public void onAnvilClick(AnvilClickEvent event);
		
	}
	
}
