/*
 * Turns locations into semicolon-separated text and back, passing null through both ways.
 */
package be.melteria.serverapi.api.bukkit.converter;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Writes a location as "world;x;y;z;yaw;pitch" with full precision and reads it back.
 */
public class Converter {

	public static String locationToString(Location location) {
		if (location == null) return null;
		return location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ() + ";" + location.getYaw() + ";" + location.getPitch();
	}

	public static Location stringToLocation(String string) {
		if (string == null) return null;
		// Parts 0 to 5 are world, x, y, z, yaw and pitch, as in "world;0.5;64.0;-2.5;90.0;0.0";
		// fewer than six parts throws, and an unknown world name leaves the world null.
		String[] parts = string.split(";");
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}

}
