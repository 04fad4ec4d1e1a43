package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;

/**
 * Titles with fade-in, display and fade-out times.
 */
public interface ITitle
{

	public void sendTitle(Player player, boolean onScreen, String mainTitle, String subTitle, int fadeInTime,
			int displayTime, int fadeOutTime);

	/**
	 * Unlike sendTitle, the main title comes before onScreen here.
	 */
	public void broadcastTitle(String mainTitle, boolean onScreen, String subTitle, int fadeInTime, int displayTime,
			int fadeOutTime);

}
