/*
 * Reports a player's client protocol version through ViaVersion when that plugin was loaded at
 * construction. If PlaceholderAPI is present, it also hooks a placeholder backed by this instance.
 */
package be.melteria.serverapi.api.bukkit.player;

import be.melteria.serverapi.api.bukkit.message.placeholder.PlaceholderClientVersion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import us.myles.ViaVersion.api.ViaVersion;

public class ClientVersion {
	
	private boolean VIAVERSION = false;
	
	public ClientVersion(JavaPlugin plugin) {
		if (Bukkit.getPluginManager().getPlugin("ViaVersion") != null) {
			VIAVERSION = true;
			
		}
		
		if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			new PlaceholderClientVersion(plugin, this).hook();
		}
	}
	
	public int getVersion(Player player) {		
		if (VIAVERSION) {
			return ViaVersion.getInstance().getPlayerVersion(player);
		}
		
		// Integer.MIN_VALUE signals that no version is known, because ViaVersion was absent when
		// this instance was built.
		return Integer.MIN_VALUE;
	}

}
