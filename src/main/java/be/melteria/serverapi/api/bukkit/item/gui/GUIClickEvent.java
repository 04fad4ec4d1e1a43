/*
 * Abstract handler for an inventory click; GUIItem.setListener builds one from a lambda.
 */
package be.melteria.serverapi.api.bukkit.item.gui;

import org.bukkit.event.inventory.InventoryClickEvent;

public abstract class GUIClickEvent {

    public abstract void onClick(InventoryClickEvent event);

}
