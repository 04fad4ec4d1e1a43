package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;

/**
 * Action bar messages, sent to a single player or to everyone.
 */
public interface IActionbar
{

	public void sendActionBar(Player player, boolean onScreen, String text);

	public void broadcastActionBar(boolean onScreen, String text);

}
