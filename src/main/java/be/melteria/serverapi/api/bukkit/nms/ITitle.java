package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;

/**
 * Titles with fade-in, display and fade-out times.
 */
public interface ITitle
{

	public void sendTitle(Player player, boolean JSON, String mainTitle, String subTitle, int fadeInTime,
			int displayTime, int fadeOutTime);

	/**
	 * Unlike sendTitle, the main title comes before JSON here.
	 */
	public void broadcastTitle(String mainTitle, boolean JSON, String subTitle, int fadeInTime, int displayTime,
			int fadeOutTime);

}
