/*
 * Keeps a Bukkit chest inventory in step with a map of slot numbers to GUIItems: setItem or
 * addItem stores an item in the map, and update then rewrites the whole inventory from that map.
 * Each instance joins the static guis list when constructed, and again in show if it was dropped.
 * That lets get map an open inventory back to its GUI, and getButton find the item for a clicked
 * slot.
 */
package be.melteria.serverapi.api.bukkit.item.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUI {

    /**
     * Every constructed or shown GUI is registered here, so get() can find a GUI from an inventory.
     * GUIListener removes it when its last viewer closes it.
     */
    public static List<GUI> guis = new ArrayList<>();

    private Inventory gui;

    private Map<Integer, GUIItem> items = new HashMap<>();

    public GUI(int rows) {
        this(rows, "GUI");
    }

    public GUI(int rows, String title) {
        this.gui = Bukkit.createInventory(null, rows * 9, title);

        guis.add(this);
    }

    public static GUI get(Inventory inventory) {
        for (GUI gui : guis) {
            if(gui.getInventory().equals(inventory)) return gui;
        }

        return null;
    }

    public int getSize() {
        return gui.getSize();
    }

    public int getRows() {
        return gui.getSize() / 9;
    }

    public Inventory getInventory() {
        return gui;
    }

    /**
     * Returns the lowest slot index with no stored item, or -1 when every slot below getSize is
     * taken.
     */
    public int nextSlot() {
        for (int i = 0; i < getSize(); i++) {
            if(!items.containsKey(i)) return i;
        }

        return -1;
    }

    public void addItem(GUIItem item) {
        int index = nextSlot();

        if(index == -1) throw new RuntimeException("Inventory cannot be full!");

        setItem(index, item);
    }

    public void setItem(int index, GUIItem item) {
        if(index >= getSize()) throw new IllegalArgumentException("Index can't be bigger than the size!");

        items.put(index, item);

        update();
    }

    public GUIItem getButton(int slot) {
        for (int index : items.keySet()) {
            if(index == slot) return items.get(index);
        }

        return null;
    }

    public void update() {
        // Clearing first means anything placed in the inventory outside the items map is wiped on
        // each update.
        gui.clear();
        for (Map.Entry<Integer, GUIItem> entry : items.entrySet()) {
            gui.setItem(entry.getKey(), entry.getValue().getItem());
        }
    }

    public void show(Player player) {
        if(!guis.contains(this)) guis.add(this);
        player.openInventory(gui);
    }

}
