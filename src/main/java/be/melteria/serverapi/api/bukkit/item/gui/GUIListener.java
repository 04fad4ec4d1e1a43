package be.melteria.serverapi.api.bukkit.item.gui;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Routes clicks in GUI inventories to the clicked GUIItem's listener.
 */
public class GUIListener implements Listener {

    public GUIListener(JavaPlugin plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        GUI gui = GUI.get(event.getInventory());
        if (gui == null) return;

        // Any click while a GUI is open is cancelled, so no item moves in or out of it.
        event.setCancelled(true);

        GUIItem item = gui.getButton(event.getRawSlot());
        if (item != null && item.getListener() != null) {
            item.getListener().onClick(event);
        }
    }

}
