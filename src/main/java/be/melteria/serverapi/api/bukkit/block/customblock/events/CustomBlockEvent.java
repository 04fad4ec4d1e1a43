/*
 * Abstract base for events about a custom block; it only holds the block given at construction,
 * and subclasses add the rest.
 */
package be.melteria.serverapi.api.bukkit.block.customblock.events;

import be.melteria.serverapi.api.bukkit.block.customblock.CustomBlock;

import org.bukkit.event.Event;

public abstract class CustomBlockEvent extends Event {

    private CustomBlock customBlock;

    public CustomBlockEvent(CustomBlock customBlock) {
        this.customBlock = customBlock;
    }

    public CustomBlock getCustomBlock() {
        return customBlock;
    }

}
