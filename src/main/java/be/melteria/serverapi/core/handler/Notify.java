/*
 * Broadcasts a message to every online player who is an operator or holds the given permission.
 */
package be.melteria.serverapi.core.handler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Notify {
	
	public static void notify(String message, String permission) {
		for (Player online : Bukkit.getOnlinePlayers()) {
			if (online.isOp() || online.hasPermission(permission)) {
				online.sendMessage(message);
			}
		}
	}
	
}
