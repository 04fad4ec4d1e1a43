package be.melteria.serverapi.api.bukkit.nms;

import java.io.IOException;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Small version-bound server helpers: TPS, server.properties, LabyMod features and raw packets.
 * NMSUtilities picks the subclass for the running server version.
 */
public abstract class ILittleNMS {
	
	/**
	 * Returns the 1, 5 and 15 minute TPS averages.
	 */
	public abstract double[] getTPS();
	
	/**
	 * Writes the in-memory server properties to server.properties.
	 */
	public abstract void saveProperties();
	
	/**
	 * Changes a server property in memory only; call saveProperties to write it.
	 */
	public abstract void setProperty(ServerProperty property, Object value);
	
	/**
	 * Turns LabyMod features on or off for one player, keyed by feature name. The caller must
	 * handle the IOException.
	 */
	public abstract void setLabyModFeature(Player player, Map<String, Boolean> list) throws IOException;
	
	/**
	 * Sends a packet of the running version to the player; other objects are ignored.
	 */
	public abstract void sendPacket(Player player, Object packet);
	
}
