/*
 * Pairs the ItemStack shown in a GUI slot with an optional click handler; the shorter constructors
 * default to amount 1 and data value 0 and all end in the ItemStack constructor.
 */
package be.melteria.serverapi.api.bukkit.item.gui;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class GUIItem {

    private ItemStack item;

    private GUIClickEvent listener;

    public GUIItem(Material material) {
        this(material, 1, (short) 0);
    }

    public GUIItem(Material material, int amount) {
        this(material, amount, (short) 0);
    }

    public GUIItem(Material material, int amount, short data) {
        this(new ItemStack(material, amount, data));
    }

    public GUIItem(ItemStack item) {
        this.item = item;

    }

    public ItemStack getItem() {
        return item;
    }

    public GUIClickEvent getListener() {
        return listener;
    }

    /**
     * Wraps the consumer in a GUIClickEvent that forwards each click to it; the listener stays
     * null until this is called, and a new call replaces the previous one.
     */
    public void setListener(Consumer<InventoryClickEvent> consumer) {
        this.listener = new GUIClickEvent() {
            @Override
            public void onClick(InventoryClickEvent event) {
                consumer.accept(event);
            }
        };
    }
}
