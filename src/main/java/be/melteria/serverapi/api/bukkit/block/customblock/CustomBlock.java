package be.melteria.serverapi.api.bukkit.block.customblock;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;

/**
 * A solid barrier block dressed with an item that an invisible armor stand wears.
 */
public class CustomBlock {

    private ItemStack item;
    private Location location;
    private List<ArmorStand> armorStands = new ArrayList<>();

    public CustomBlock(ItemStack item) {
        this.item = item;
    }

    public void place(Location location) {
        // Snaps to the block's corner so the stored location matches block locations; for example
        // x 10.7, y 64.2, z -3.4 becomes 10, 64, -4.
        this.location = location.getBlock().getLocation();
        this.location.getBlock().setType(Material.BARRIER);

        // The 0.5 offsets centre the stand on the block, which runs from x to x+1 and z to z+1.
        ArmorStand armorStand = this.location.getWorld().spawn(this.location.clone().add(0.5, 0, 0.5), ArmorStand.class);
        armorStand.setVisible(false);
        armorStand.setGravity(false);
        armorStand.setHelmet(item);
        armorStands.add(armorStand);

        // Each place call adds this block to the manager's list, and destroy removes it.
        CustomBlockManager.getInstance().getCustomBlocks().add(this);
    }

    public Location getLocation() {
        return location;
    }

    public List<ArmorStand> getArmorStands() {
        return armorStands;
    }

    /**
     * The stands are dropped by replacing the list, so a loop still running over the old list is
     * not disturbed.
     */
    public void destroy() {
        for (ArmorStand armorStand : armorStands) {
            armorStand.remove();
        }
        armorStands = new ArrayList<>();
        location.getBlock().setType(Material.AIR);

        CustomBlockManager.getInstance().getCustomBlocks().remove(this);
    }

}
