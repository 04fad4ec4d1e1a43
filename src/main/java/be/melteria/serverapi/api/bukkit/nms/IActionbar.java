/*
 * Declares sending action bar text to one player or broadcasting it, optionally as JSON.
 */
package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;

public interface IActionbar
{

	public void sendActionBar(Player player, boolean JSON, String text);

	public void broadcastActionBar(boolean JSON, String text);

}
