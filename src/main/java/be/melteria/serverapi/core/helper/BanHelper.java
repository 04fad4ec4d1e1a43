/*
 * Looks up a ban entry in the server's name ban list or IP ban list by target, comparing
 * case-insensitively and returning the first match, or null when no entry matches.
 */
package be.melteria.serverapi.core.helper;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;

public class BanHelper {
	public static BanEntry getBanEntry(String name) {
		for (BanEntry entry : Bukkit.getServer().getBanList(BanList.Type.NAME).getBanEntries()) {
			if (entry.getTarget().equalsIgnoreCase(name)) {
				return entry;
			}
		}
		return null;
	}
	
	public static BanEntry getIPBanEntry(String ip) {
		for (BanEntry entry : Bukkit.getServer().getBanList(BanList.Type.IP).getBanEntries()) {
			if (entry.getTarget().equalsIgnoreCase(ip)) {
				return entry;
			}
		}
		return null;
	}
}
