/*
 * Opens a one-row GUI for two players and sends left clicks through the event system. It checks
 * that every click in a GUI view is cancelled and that only the slot with a listener reports. It
 * also checks that the GUI stays findable through its inventory until its last viewer closes.
 */
package be.melteria.serverapi.api.bukkit.item.gui;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.Test;

class GUIListenerTest {

    private static boolean click(InventoryView view, int slot) {
        // Returns whether any listener cancelled the click.
        InventoryClickEvent event = new InventoryClickEvent(view, InventoryType.SlotType.CONTAINER, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL);
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void clicksInAGuiAreCancelledAndOnlyTheClickedButtonAnswers() throws Exception {
        TestServer.load();
        TestServer.write("Settings/modules.yml", "test: false");
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.1");
        List<Integer> clicked = new ArrayList<>();
        GUI gui = new GUI(1, "Menu");
        GUIItem button = new GUIItem(Material.STONE);
        button.setListener(event -> clicked.add(event.getRawSlot()));
        gui.setItem(4, button);
        gui.setItem(5, new GUIItem(Material.DIAMOND));
        gui.show(steve);

        // Slot 4 has the listener, 5 holds an item without one, 0 is empty and 13 lies past the
        // 9-slot menu; all are cancelled, but only 4 is recorded.
        for (int slot : new int[] { 4, 5, 0, 13 }) {
            assertTrue(click(steve.getOpenInventory(), slot));
        }
        assertEquals(Arrays.asList(4), clicked);
        CraftPlayer alex = TestServer.server.join("Alex", "127.0.0.2");
        gui.show(alex);
        steve.closeInventory();
        assertSame(gui, GUI.get(gui.getInventory()));
        alex.closeInventory();
        // Only once Alex, the last viewer, closes does GUI.get stop finding it.
        assertNull(GUI.get(gui.getInventory()));
        gui.show(steve);
        assertTrue(click(steve.getOpenInventory(), 5));

        Inventory chest = Bukkit.createInventory(null, 9, "Menu");
        chest.setContents(gui.getInventory().getContents());
        // A chest with the same title and contents is not treated as the GUI: the click goes
        // through and the listener stays quiet.
        assertFalse(click(steve.openInventory(chest), 4));
        assertEquals(1, clicked.size());
    }
}
