package be.melteria.serverapi.api.bukkit.enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Makes an item shine like an enchanted one without an enchantment line: it gets Lure, which only
 * acts on fishing rods, and the flag that hides enchantments.
 */
public class EnchantGlow {

	private static final Enchantment GLOW = Enchantment.LURE;

	public static void addGlow(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		// true lets the level ignore the enchantment's own limits. Level 1 is enough for the
		// shine.
		meta.addEnchant(GLOW, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		// getItemMeta returns a copy, so the changed meta has to be set back on the item.
		item.setItemMeta(meta);
	}

	public static void removeGlow(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		meta.removeEnchant(GLOW);
		// Other enchantments on the item become visible again once this flag is gone.
		meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(meta);
	}

}
