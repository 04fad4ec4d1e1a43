package be.melteria.serverapi.api.bukkit.item.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Routes clicks in GUI inventories to the clicked GUIItem's listener, and releases a GUI once it
 * is closed.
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

        // Raw slot numbers cover the top inventory first and then continue into the player's own
        // inventory below it.
        GUIItem item = gui.getButton(event.getRawSlot());
        if (item != null && item.getListener() != null) {
            item.getListener().onClick(event);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        GUI gui = GUI.get(event.getInventory());
        if (gui == null) return;

        // Kept while another player still has it open; show() registers it again.
        for (Player player : Bukkit.getOnlinePlayers()) {
            // The closing player is skipped because their view still shows this inventory while
            // the close event runs.
            if (player != event.getPlayer() && player.getOpenInventory().getTopInventory().equals(event.getInventory())) return;
        }
        // The GUI is removed from GUI.guis only when no other player still views it.
        GUI.guis.remove(gui);
    }

}
