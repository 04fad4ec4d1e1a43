package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;

/**
 * No-op title used on unsupported versions. Both sends are ignored.
 */
public class NSTitle implements ITitle {
	
	@Override
	public void sendTitle(Player player, boolean JSON, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		// Do nothing because this version has no Title
	}
	
	@Override
	public void broadcastTitle(String title, boolean JSON, String subtitle, int fadeIn, int stay, int fadeOut) {
		// Do nothing because this version has no Title
	}
}
