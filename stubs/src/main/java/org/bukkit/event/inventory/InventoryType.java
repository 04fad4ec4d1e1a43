// Stand-in for the Bukkit API's InventoryType, with default sizes and titles.
package org.bukkit.event.inventory;

public enum InventoryType {
    /**
     * Only six of Bukkit's inventory types exist here.
     */
    CHEST(27, "Chest"), DISPENSER(9, "Dispenser"), HOPPER(5, "Item Hopper"), ANVIL(3, "Repairing"),
    PLAYER(36, "container.inventory"), CRAFTING(5, "Crafting");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() { return size; }
    public String getDefaultTitle() { return title; }

    public enum SlotType {
        RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE
    }
}
