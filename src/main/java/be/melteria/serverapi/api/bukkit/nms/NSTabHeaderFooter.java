package be.melteria.serverapi.api.bukkit.nms;

import org.bukkit.entity.Player;

/**
 * No-op tab list used when the server version has no matching implementation. Every set and
 * broadcast call is ignored.
 */
public class NSTabHeaderFooter implements ITabHeaderFooter {
	
	@Override
	public void setHeaderAndFooter(Player p, boolean JSON, String header, String footer) {
		// Do nothing cuz, this version has no TabHeaderFooter
	}
	
	@Override
	public void setHeader(Player p, boolean JSON, String header) {
		// Do nothing cuz, this version has no TabHeaderFooter
	}

	@Override
	public void setFooter(Player p, boolean JSON, String footer)  {
		// Do nothing cuz, this version has no TabHeaderFooter
	}

	@Override
	public void broadcastHeaderAndFooter(boolean JSON, String header, String footer) {
		// Do nothing cuz, this version has no TabHeaderFooter
	}

	@Override
	public void broadcastHeader(boolean JSON, String header) {
		// Do nothing cuz, this version has no TabHeaderFooter
	}

	@Override
	public void broadcastFooter(boolean JSON, String footer) {
		// Do nothing cuz, this version has no TabHeaderFooter
	}
}
