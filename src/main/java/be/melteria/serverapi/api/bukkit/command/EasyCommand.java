package be.melteria.serverapi.api.bukkit.command;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;

/**
 * <p>
 * The class to handle commands
 * 
 * @apiNote Bukkit specific
 * @category Bukkit
 */
public class EasyCommand {

	/**
	 * Filled on every register or unregister call, never reused as a cache; null until the first
	 * successful lookup.
	 */
	private static CommandMap commandMap;

	/**
	 * Register a BukkitCommand to the CommandMap
	 * 
	 * @param prefix		The prefix to make it not override other plugin's commands
	 * @param command		The command to register
	 * @return 				{@code true} on success, otherwise {@code false}
	 */
	public static boolean registerCommand(String prefix, Command command) {
		if (!getCommandMap()) {
			return false;
		}
		commandMap.register(prefix, command);
		return true;
	}

	/**
	 * Unregister a BukkitCommand from the CommandMap
	 * 
	 * @param command		The command to unregister
	 * @return 				{@code true} on success, otherwise {@code false}
	 */
	public static boolean unregisterCommand(Command command) {
		if (!getCommandMap()) {
			return false;
		}
		command.unregister(commandMap);
		return true;
	}

	// Reads the server's private commandMap field through reflection; returns whether it was found
	private static boolean getCommandMap() {
		try {
			// The field is read from the server's runtime class, so this fails with
			// NoSuchFieldException on a server whose class has no field of that name.
			Field cmap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			cmap.setAccessible(true);
			commandMap = (CommandMap) cmap.get(Bukkit.getServer());
			cmap.setAccessible(false);
		} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ex) {
			ex.printStackTrace();
			return false;
		}
		// A field that exists but holds null still counts as failure, so callers never touch a
		// null map.
		return commandMap != null;
	}

}
