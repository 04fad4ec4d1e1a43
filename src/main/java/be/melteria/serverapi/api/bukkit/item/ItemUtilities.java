package be.melteria.serverapi.api.bukkit.item;

import be.melteria.serverapi.api.java.JavaChecker;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * <p>
 * A class which makes the item usages easier
 * 
 * @category Bukkit
 */
public class ItemUtilities {

	/**
	 * Get a Material type from an string
	 * 
	 * @param material		The material (case insensitive)
	 * @return				The material found (can be null)
	 */
	public static Material getMaterial(String material) {
		// "stone:1" becomes "STONE"; the part after the colon (the data value) is dropped here and
		// read with getDurability.
		material = material.toUpperCase();
		material = material.split(":")[0];
		// Numeric ids go through the legacy id lookup; names must match the enum constant exactly,
		// otherwise the result is null.
		if (JavaChecker.isInteger(material)) {
			return Material.getMaterial(Integer.parseInt(material));
		}
		return Material.getMaterial(material);
	}

	/**
	 * Get an durability amount from an string
	 * 
	 * @param durability	The durability in string format
	 * @return				The durability in short format
	 */
	public static short getDurability(String durability) {
		// Text that is not a valid short (outside -32768..32767, or not a number at all) gives 0
		// instead of an error.
		if (!JavaChecker.isShort(durability)) {
			return 0;
		}
		return Short.parseShort(durability);
	}

	/**
	 * Get an colored lore from an string list
	 * 
	 * @param lore			The lore in string format
	 * @return				The colored lore in string format
	 */
	public static List<String> getLore(List<String> lore) {
		List<String> colored = new ArrayList<String>();
		// '&' codes become colour codes, so "&aHi" gives green "Hi". A null list throws an
		// exception.
		for (String str : lore) {
			colored.add(ChatColor.translateAlternateColorCodes('&', str));
		}
		return colored;
	}

	/**
	 * Check if an inventory contains an certain amount of items
	 * 
	 * @param inventory		The inventory to check
	 * @param material		The material
	 * @param durability	The durability
	 * @param amount		The amount
	 * @return				{@code true} if contains the amount, otherwise {@code false}
	 */
	public static boolean contains(Inventory inventory, Material material, short durability, int amount) {
		int found = 0;

		for (ItemStack is : inventory.getContents()) {
			// The durability must match exactly, so items of the same material with another damage
			// value are not counted.
			if (is != null && is.getType() == material && is.getDurability() == durability) {
				found += is.getAmount();
			}
		}

		// An amount of zero or less is always satisfied.
		return found >= amount;
	}

	/**
	 * Remove certain amount of items from an inventory
	 * 
	 * @param inventory		The inventory to remove the items from
	 * @param material		The material
	 * @param durability	The durability
	 * @param amount		The amount
	 */
	public static void remove(PlayerInventory inventory, Material material, short durability, int amount) {
		int removed = 0;

		ItemStack[] contents = inventory.getContents();

		for (int i = 0; i < contents.length; i++) {
			ItemStack is = contents[i];
			if (is != null && is.getType() == material && is.getDurability() == durability) {
				// amount - removed is what is still needed; a stack of exactly that size is
				// removed whole, and the method stops.
				if (is.getAmount() == (amount - removed)) {
					inventory.removeItem(is);
					return;
				} else if (is.getAmount() > (amount - removed)) {
					is.setAmount(is.getAmount() - (amount - removed));
					return;
				}
				removed += is.getAmount();
				// Smaller stacks are removed entirely and the loop goes on to the next matching
				// stack.
				inventory.removeItem(is);
				contents[i] = null;
			}
		}

		// Only reached when the matching stacks were all used up and together held no more than
		// the amount asked for.
		inventory.setContents(contents);
	}

	/**
	 * Add an collection of enchantments to an ItemStack
	 * 
	 * @param item			The item where the enchantments should be added to
	 * @param config		The config section where the enchantment datas is located
	 */
	public static void addEnchants(ItemStack item, ConfigurationSection config) {
		if (config == null) {
			return;
		}

		// Each child key is one entry with its own "enchant" and "level" values; entries with no
		// or an unknown enchant are skipped.
		for (String key : config.getKeys(false)) {
			String ench = config.getString(key + ".enchant");

			if (ench == null) {
				continue;
			}

			Enchantment enchant;
			// Numeric text goes through the legacy id lookup; other text is matched by enchantment
			// name in upper case.
			if (JavaChecker.isInteger(ench))
				enchant = Enchantment.getById(Integer.parseInt(ench));
			else
				enchant = Enchantment.getByName(ench.toUpperCase());

			if (enchant == null) {
				continue;
			}

			// Falls back to level 1 when missing. addUnsafeEnchantment allows levels above the
			// normal maximum.
			int level = config.getInt(key + ".level", 1);

			item.addUnsafeEnchantment(enchant, level);
		}
	}

	/**
	 * Condense the items in an inventory
	 * 
	 * @param inventory		The inventory that needs to be condensed
	 * @return				{@code true} if the inventory has been condensed, otherwise {@code false}
	 */
	public static boolean condenseItems(PlayerInventory inventory) {
		boolean success = false;

		int amountCoal = 0;
		int amountLapisLazulli = 0;
		int amountRedstone = 0;
		int amountIronIngot = 0;
		int amountGoldNugget = 0;
		int amountGoldIngot = 0;
		int amountDiamond = 0;
		int amountEmerald = 0;

		for (ItemStack item : inventory.getContents()) {
			if (item != null && item.getType() != Material.AIR) {
				// Charcoal is coal with data value 1; it is not counted.
				if (item.getType() == Material.COAL && item.getDurability() == 0) {
					amountCoal += item.getAmount();
				}
				// Lapis is ink sack with data value 4; other dyes are not counted.
				if (item.getType() == Material.INK_SACK && item.getDurability() == 4) {
					amountLapisLazulli += item.getAmount();
				}
				if (item.getType() == Material.REDSTONE) {
					amountRedstone += item.getAmount();
				}
				if (item.getType() == Material.IRON_INGOT) {
					amountIronIngot += item.getAmount();
				}
				if (item.getType() == Material.GOLD_NUGGET) {
					amountGoldNugget += item.getAmount();
				}
				if (item.getType() == Material.GOLD_INGOT) {
					amountGoldIngot += item.getAmount();
				}
				if (item.getType() == Material.DIAMOND) {
					amountDiamond += item.getAmount();
				}
				if (item.getType() == Material.EMERALD) {
					amountEmerald += item.getAmount();
				}
			}
		}

		// Rounds each total down to a multiple of 9; for example, 23 coal becomes 18, which gives
		// 2 blocks and leaves 5 coal.
		amountCoal -= amountCoal % 9;
		amountLapisLazulli -= amountLapisLazulli % 9;
		amountRedstone -= amountRedstone % 9;
		amountIronIngot -= amountIronIngot % 9;
		amountGoldNugget -= amountGoldNugget % 9;
		amountGoldIngot -= amountGoldIngot % 9;
		amountDiamond -= amountDiamond % 9;
		amountEmerald -= amountEmerald % 9;

		List<ItemStack> itemsDropped = new ArrayList<ItemStack>();

		// Each material is removed before its blocks are added, so the freed slots can take the
		// new blocks.
		if (amountCoal / 9 != 0) {
			success = true;
			remove(inventory, Material.COAL, (short) 0, amountCoal);
			// addItem returns what did not fit; those items are collected so they can be dropped
			// instead of lost.
			itemsDropped.addAll(inventory.addItem(new ItemStack(Material.COAL_BLOCK, amountCoal / 9)).values());
		}
		if (amountLapisLazulli / 9 != 0) {
			success = true;
			remove(inventory, Material.INK_SACK, (short) 4, amountLapisLazulli);
			itemsDropped.addAll(inventory.addItem(new ItemStack(Material.LAPIS_BLOCK, amountLapisLazulli / 9)).values());
		}
		if (amountRedstone / 9 != 0) {
			success = true;
			remove(inventory, Material.REDSTONE, (short) 0, amountRedstone);
			itemsDropped.addAll(inventory.addItem(new ItemStack(Material.REDSTONE_BLOCK, amountRedstone / 9)).values());
		}
		if (amountIronIngot / 9 != 0) {
			success = true;
			remove(inventory, Material.IRON_INGOT, (short) 0, amountIronIngot);
			itemsDropped.addAll(inventory.addItem(new ItemStack(Material.IRON_BLOCK, amountIronIngot / 9)).values());
		}
		if (amountGoldNugget / 9 != 0) {
			success = true;
			remove(inventory, Material.GOLD_NUGGET, (short) 0, amountGoldNugget);
			// Nuggets turn into ingots before the ingot count is used. The ingot total was counted
			// earlier, so those new ingots are not condensed in this same call.
			itemsDropped.addAll(inventory.addItem(new ItemStack(Material.GOLD_INGOT, amountGoldNugget / 9)).values());
		}
		if (amountGoldIngot / 9 != 0) {
			success = true;
			remove(inventory, Material.GOLD_INGOT, (short) 0, amountGoldIngot);
			itemsDropped.addAll(inventory.addItem(new ItemStack(Material.GOLD_BLOCK, amountGoldIngot / 9)).values());
		}
		if (amountDiamond / 9 != 0) {
			success = true;
			remove(inventory, Material.DIAMOND, (short) 0, amountDiamond);
			itemsDropped.addAll(inventory.addItem(new ItemStack(Material.DIAMOND_BLOCK, amountDiamond / 9)).values());
		}
		if (amountEmerald / 9 != 0) {
			success = true;
			remove(inventory, Material.EMERALD, (short) 0, amountEmerald);
			itemsDropped.addAll(inventory.addItem(new ItemStack(Material.EMERALD_BLOCK, amountEmerald / 9)).values());
		}

		// Only player-held inventories drop the overflow; for any other holder, items that did not
		// fit are discarded.
		if (inventory.getHolder() instanceof Player) {
			Player player = ((Player) inventory.getHolder());
			if (!itemsDropped.isEmpty()) {
				for (ItemStack item : itemsDropped) {
					player.getWorld().dropItem(player.getLocation(), item);
				}
			}

			// Sends the changed contents to the client so the display matches the server.
			player.updateInventory();
		}

		return success;
	}

}
