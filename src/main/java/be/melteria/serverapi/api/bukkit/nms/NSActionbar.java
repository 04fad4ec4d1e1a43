package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;

/**
 * No-op action bar used when the server version has no matching implementation.
 */
public class NSActionbar implements IActionbar {
	
	@Override
	public void sendActionBar(Player player, boolean JSON, String message) {
		// Do nothing because this version has no Actionbar
	}
	
	@Override
	public void broadcastActionBar(boolean JSON, String message) {
		// Do nothing because this version has no Actionbar
	}
	
}
