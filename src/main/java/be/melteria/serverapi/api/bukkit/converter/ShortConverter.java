package be.melteria.serverapi.api.bukkit.converter;

import org.bukkit.Location;

/**
 * Writes a location as "world;x;y;z" in block coordinates.
 */
public class ShortConverter {

	public static String locationToString(Location location) {
		// Coordinates are floored, so x -3.4 becomes -4. Yaw and pitch are dropped.
		return location.getWorld().getName() + ";" + location.getBlockX() + ";" + location.getBlockY() + ";" + location.getBlockZ();
	}

}
