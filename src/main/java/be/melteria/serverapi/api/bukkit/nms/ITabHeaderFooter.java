/*
 * Declares setting the tab list header, footer or both, either for one player or as a broadcast,
 * with a JSON flag telling how the given text is read.
 */
package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;

public interface ITabHeaderFooter {

	public void setHeaderAndFooter(Player player, boolean JSON, String header, String footer);

	public void setHeader(Player player, boolean JSON, String header);

	public void setFooter(Player player, boolean JSON, String footer);

	public void broadcastHeaderAndFooter(boolean JSON, String header, String footer);

	public void broadcastHeader(boolean JSON, String header);

	public void broadcastFooter(boolean JSON, String footer);

}
