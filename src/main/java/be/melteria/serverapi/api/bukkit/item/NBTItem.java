package be.melteria.serverapi.api.bukkit.item;

import be.melteria.serverapi.api.bukkit.reflection.NBTReflection;

import org.bukkit.inventory.ItemStack;

/**
 * <p>
 * NBT tag API for an ItemStack
 * 
 * @category Bukkit
 * @see NBTReflection
 */
public class NBTItem {

	/**
	 * Replaced on every setter, because the NBT writes return a new ItemStack rather than changing
	 * this one.
	 */
	private ItemStack item;

	/**
	 * Our constructor
	 * 
	 * @param item			Set the item to handle
	 */
	public NBTItem(ItemStack item) {
		this.item = item;
	}

	/**
	 * Gets the ItemStack
	 * 
	 * @return				The itemstack
	 */
	public ItemStack getItem() {
		return this.item;
	}

	/**
	 * Set a String to the NBT tag of an ItemStack
	 * 
	 * @param key			The key of the variable
	 * @param text			The matching (String) value of the variable
	 * @return				This NBTItem instance
	 */
	public NBTItem setNBTString(String key, String text) {
		// The returned stack holds the tag, and the original stack passed to the constructor does
		// not; callers must use getItem() afterwards.
		this.item = NBTReflection.setString(item, key, text);
		return this;
	}

	/**
	 * Get a String from the NBT tag of an ItemStack
	 * 
	 * @param key			The key of the variable
	 * @return 				The string value of the variable
	 */
	public String getNBTString(String key) {
		return NBTReflection.getString(item, key);
	}

	/**
	 * Set an Integer to the NBT Tag of an ItemStack
	 * 
	 * @param key			The key of the variable
	 * @param i				The matching (Integer) value of the variable
	 * @return				This NBTItem instance
	 */
	public NBTItem setNBTInteger(String key, int i) {
		this.item = NBTReflection.setInt(item, key, i);
		return this;
	}

	/**
	 * Get an Integer from the NBT tag of an ItemStack
	 * 
	 * @param key 			The key of the variable
	 * @return				The int value of the variable
	 */
	public int getNBTInteger(String key) {
		return NBTReflection.getInt(item, key);
	}

	/**
	 * Set an Double to the NBT tag of an ItemStack
	 * 
	 * @param key			The key of the variable
	 * @param d				The matching (Double) value of the variable
	 * @return				This NBTItem instance
	 */
	public NBTItem setNBTDouble(String key, double d) {
		this.item = NBTReflection.setDouble(item, key, d);
		return this;
	}

	/**
	 * Get an Double from the NBT tag of an ItemStack
	 * 
	 * @param key			The key of the variable
	 * @return				The double value of the variable
	 */
	public double getNBTDouble(String key) {
		return NBTReflection.getDouble(item, key);
	}

	/**
	 * Set an Boolean to the NBT tag of an ItemStack
	 * 
	 * @param key			The key of the variable
	 * @param b				The matching (Boolean) value of the variable
	 * @return				This NBTItem instance
	 */
	public NBTItem setNBTBoolean(String key, boolean b) {
		this.item = NBTReflection.setBoolean(item, key, b);
		return this;
	}

	/**
	 * Get an Boolean from the NBT tag of an ItemStack
	 * 
	 * @param key			The key of the variable
	 * @return				The boolean value of the variable
	 */
	public boolean getNBTBoolean(String key) {
		return NBTReflection.getBoolean(item, key);
	}

	/**
	 * Determine if the NBT tag has a key variable
	 * 
	 * @param key			The key you want to check
	 * @return				{@code true} or {@code false}
	 * @see NBTReflection
	 */
	public boolean hasNBTkey(String key) {
		return NBTReflection.hasKey(item, key);
	}

}
