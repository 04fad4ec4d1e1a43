/*
 * Checks that the disco armor module recolours worn leather armour on a timer. Each run gives
 * every player the same new colour, adds Lure with HIDE_ENCHANTS and leaves non-leather items
 * untouched. The color helper reads the chestplate's leather colour.
 */
package be.melteria.serverapi.core.modules.general.discoarmor;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.Test;

class DiscoArmorModuleTest {

    private static Color color(CraftPlayer player) {
        return ((LeatherArmorMeta) player.getInventory().getChestplate().getItemMeta()).getColor();
    }

    @Test
    void recoloursLeatherArmourEveryFiveTicksAndMakesItGlow() throws Exception {
        TestServer.load();
        TestServer.write("Settings/modules.yml", "discoarmor: true");
        TestServer.server.getPluginManager().enablePlugin(TestServer.plugin);
        CraftPlayer steve = TestServer.server.join("Steve", "127.0.0.1");
        CraftPlayer alex = TestServer.server.join("Alex", "127.0.0.2");
        for (CraftPlayer player : new CraftPlayer[] { steve, alex }) {
            player.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
            player.getInventory().setBoots(new ItemStack(Material.DIAMOND));
        }
        Color start = color(steve);

        // After one tick the colour has changed and both players share it.
        TestServer.ticks(1);
        Color first = color(steve);
        assertNotEquals(start, first);
        assertEquals(first, color(alex));
        ItemStack chestplate = steve.getInventory().getChestplate();
        assertTrue(chestplate.containsEnchantment(Enchantment.LURE));
        assertTrue(chestplate.getItemMeta().getItemFlags().contains(ItemFlag.HIDE_ENCHANTS));
        // A diamond in the boots slot is not leather armour, so it is given no meta.
        assertFalse(steve.getInventory().getBoots().hasItemMeta());

        // Ticks 2 to 5 keep the colour, and tick 6 changes it, which is a five-tick period.
        TestServer.ticks(4);
        assertEquals(first, color(steve));
        TestServer.ticks(1);
        assertNotEquals(first, color(steve));
    }
}
