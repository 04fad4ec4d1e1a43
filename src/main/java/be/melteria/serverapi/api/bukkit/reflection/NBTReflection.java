package be.melteria.serverapi.api.bukkit.reflection;

import be.melteria.serverapi.api.bukkit.BukkitChecker;

import org.bukkit.inventory.ItemStack;

/**
 * Reads and writes NBT tags of an ItemStack through the running server version's internals,
 * reached by reflection only, so this class works on any supported version.
 * <p>
 * The setters never change the given ItemStack: they return a new one carrying the tag. The
 * getters give the NBT defaults ("", 0, 0.0 or false) for a missing key or an item without tag.
 * 
 * @see be.melteria.serverapi.api.bukkit.item.NBTItem
 */
public class NBTReflection {
	
	/**
	 * The version string is a package segment, so these names resolve only for the running build.
	 * For example, with v1_8_R3 this is org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack.
	 */
	private static final String CRAFT_ITEM_STACK = "org.bukkit.craftbukkit." + BukkitChecker.BUKKIT_VERSION + ".inventory.CraftItemStack";
	private static final String NMS = "net.minecraft.server." + BukkitChecker.BUKKIT_VERSION + ".";
	
	public static ItemStack setString(ItemStack item, String key, String value) {
		return write(item, "setString", String.class, key, value);
	}
	
	public static String getString(ItemStack item, String key) {
		return (String) read(item, "getString", key);
	}
	
	public static ItemStack setInt(ItemStack item, String key, int value) {
		return write(item, "setInt", int.class, key, value);
	}
	
	public static int getInt(ItemStack item, String key) {
		// invoke boxes the primitive result, so this unboxing never meets null.
		return (Integer) read(item, "getInt", key);
	}
	
	public static ItemStack setDouble(ItemStack item, String key, double value) {
		return write(item, "setDouble", double.class, key, value);
	}
	
	public static double getDouble(ItemStack item, String key) {
		return (Double) read(item, "getDouble", key);
	}
	
	public static ItemStack setBoolean(ItemStack item, String key, boolean value) {
		return write(item, "setBoolean", boolean.class, key, value);
	}
	
	public static boolean getBoolean(ItemStack item, String key) {
		return (Boolean) read(item, "getBoolean", key);
	}
	
	public static boolean hasKey(ItemStack item, String key) {
		return (Boolean) read(item, "hasKey", key);
	}
	
	/**
	 * Calls the tag setter on a copy of the item and returns that copy as a new ItemStack.
	 */
	private static ItemStack write(ItemStack item, String setter, Class<?> type, String key, Object value) {
		try {
			Object nmsItem = asNMSCopy(item);
			Object tag = tagOf(nmsItem);
			// The setter is looked up by its exact signature, so type must be the primitive class,
			// e.g. int.class for setInt, not Integer.class.
			tag.getClass().getMethod(setter, String.class, type).invoke(tag, key, value);
			// Needed when tagOf made a new compound, which the item does not hold until it is set
			// here.
			nmsItem.getClass().getMethod("setTag", tag.getClass()).invoke(nmsItem, tag);
			return asBukkitCopy(nmsItem);
		} catch (ReflectiveOperationException e) {
			// Any reflection failure, such as a method missing on this version, becomes an
			// unchecked exception naming the version.
			throw new IllegalStateException("Cannot write the NBT tag on " + BukkitChecker.BUKKIT_VERSION, e);
		}
	}
	
	/**
	 * Calls the tag getter (or hasKey) and returns its result.
	 */
	private static Object read(ItemStack item, String getter, String key) {
		try {
			// Reading also works on a copy, so nothing is ever written back to the given item.
			Object tag = tagOf(asNMSCopy(item));
			return tag.getClass().getMethod(getter, String.class).invoke(tag, key);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot read the NBT tag on " + BukkitChecker.BUKKIT_VERSION, e);
		}
	}
	
	private static Object asNMSCopy(ItemStack item) throws ReflectiveOperationException {
		return Class.forName(CRAFT_ITEM_STACK).getMethod("asNMSCopy", ItemStack.class).invoke(null, item);
	}
	
	private static ItemStack asBukkitCopy(Object nmsItem) throws ReflectiveOperationException {
		// getMethod needs the exact parameter type, so the version's NMS ItemStack class is
		// resolved by name.
		return (ItemStack) Class.forName(CRAFT_ITEM_STACK).getMethod("asBukkitCopy", Class.forName(NMS + "ItemStack"))
				.invoke(null, nmsItem);
	}
	
	/**
	 * Returns the item's tag, or a new empty tag, whose getters give the defaults, when it has none.
	 */
	private static Object tagOf(Object nmsItem) throws ReflectiveOperationException {
		if ((Boolean) nmsItem.getClass().getMethod("hasTag").invoke(nmsItem))
			return nmsItem.getClass().getMethod("getTag").invoke(nmsItem);
		
		// This compound is not attached here. write attaches it with setTag, while read just
		// discards it.
		return Class.forName(NMS + "NBTTagCompound").getConstructor().newInstance();
	}
	
}
