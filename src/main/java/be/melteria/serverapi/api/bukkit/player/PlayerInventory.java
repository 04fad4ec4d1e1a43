/*
 * Wraps one player to answer inventory questions: main contents and armor are merged into one
 * array, that array is scanned for any real item, and the held hotbar slot can be moved.
 */
package be.melteria.serverapi.api.bukkit.player;

import org.apache.commons.lang.ArrayUtils;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerInventory {
    private Player player;

    public PlayerInventory(Player player) {
        this.player = player;
    }

    public ItemStack[] getPlayerItemSlots() {
        org.bukkit.inventory.PlayerInventory inventory = player.getInventory();
        return (ItemStack[]) ArrayUtils.addAll(inventory.getContents(), inventory.getArmorContents());
    }

    public boolean hasEmptyInventory() {
        for (ItemStack item : getPlayerItemSlots()) {
            // Null entries and AIR stacks both count as empty; the first other stack returns
            // false.
            if (!(item == null || item.getType() == Material.AIR)) {
                return false;
            }
        }

        return true;
    }

    public void setHotbarSlot(int slot) {
        player.getInventory().setHeldItemSlot(slot);
    }
}
