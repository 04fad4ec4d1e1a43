/*
 * On each join, sends client-side mod settings to the joining player, with each mod gated by its
 * own setting and skipped for players holding the matching bypass permission. The LabyMod section
 * builds a map with one feature name set to false for each enabled setting and hands it to the NMS
 * helper. The BetterPvP section packs its settings into an integer and sends it as a chat message.
 * The remaining sections send fixed message strings. Each section is checked independently, so a
 * player may receive several of them.
 */
package be.melteria.serverapi.core.modules.general.antimod.listeners;

import be.melteria.serverapi.api.bukkit.nms.NMSUtilities;
import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.Permissions;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.handler.Settings;

import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	private ServerAPI plugin;
	
	public PlayerJoinListener(ServerAPI plugin, ServerModule module) {
		// Registering in the constructor means that creating the object is enough to activate it,
		// and the module keeps no reference to it.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		
		if (Settings.ANTIMOD_LABYMOD) {
			if (!player.hasPermission(Permissions.ANTIMOD_BYPASS_LABYMOD)) {
				// Only enabled settings add a key, so if every LabyMod feature setting is off, an
				// empty map is sent.
				HashMap<String, Boolean> list = new HashMap<>();
				
				if (Settings.ANTIMOD_LABYMOD_GUI)
					list.put("GUI", false);
				if (Settings.ANTIMOD_LABYMOD_NICK)
					list.put("NICK", false);
				if (Settings.ANTIMOD_LABYMOD_CHAT)
					list.put("CHAT", false);
				if (Settings.ANTIMOD_LABYMOD_FOOD)
					list.put("FOOD", false);
				if (Settings.ANTIMOD_LABYMOD_ARMOR)
					list.put("ARMOR", false);
				if (Settings.ANTIMOD_LABYMOD_EXTRAS)
					list.put("EXTRAS", false);
				if (Settings.ANTIMOD_LABYMOD_POTIONS)
					list.put("POTIONS", false);
				if (Settings.ANTIMOD_LABYMOD_MINIMAP)
					list.put("MINIMAP_RADAR", false);
				if (Settings.ANTIMOD_LABYMOD_BLOCKBUILD)
					list.put("BLOCKBUILD", false);
				if (Settings.ANTIMOD_LABYMOD_ANIMATIONS)
					list.put("ANIMATIONS", false);
				if (Settings.ANTIMOD_LABYMOD_DAMAGEINDICATOR)
					list.put("DAMAGEINDICATOR", false);
				
				// An IOException from the helper is caught here, so the later sections still run
				// for this player.
				try {
					NMSUtilities.getLittleNMS().setLabyModFeature(player, list);
				} catch (IOException e) {
				}
			}
		}
		
		if (Settings.ANTIMOD_BETTERPVP) {
			if (!player.hasPermission(Permissions.ANTIMOD_BYPASS_BETTERPVP)) {
				// Each setting adds its own power of two, so the sum is a bitmask using bits 0
				// through 23. With all settings enabled it reaches 16777215, which fits easily in
				// an int.
				int code = 0;
				code += Settings.ANTIMOD_BETTERPVP_MINIMAP ? 1 : 0;
				code += Settings.ANTIMOD_BETTERPVP_ARMORSTATUS ? 2 : 0;
				code += Settings.ANTIMOD_BETTERPVP_POTIONSTATUS ? 4 : 0;
				code += Settings.ANTIMOD_BETTERPVP_ARCHERYSTATUS ? 8 : 0;
				code += Settings.ANTIMOD_BETTERPVP_NOTIFICATIONS ? 16 : 0;
				code += Settings.ANTIMOD_BETTERPVP_XPDROPS ? 32 : 0;
				code += Settings.ANTIMOD_BETTERPVP_BETTERSPRINT ? 64 : 0;
				code += Settings.ANTIMOD_BETTERPVP_TOGGLESNEAK ? 128 : 0;
				code += Settings.ANTIMOD_BETTERPVP_QUICKITEMUSE ? 256 : 0;
				code += Settings.ANTIMOD_BETTERPVP_ARMORSTATUS_SHOWENCHANTS ? 512
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_PLAYERS ? 1024
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_MOBS ? 2048
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_ITEMS ? 4096
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_OTHER ? 8192
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_MINIMAP_CAVE ? 16384 : 0;
				
				code += Settings.ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_OTHERTEAM ? 32768
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_MINIMAP_DISPLAY_WAYPOINTS ? 65536
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_NOTIFICATIONS_HUNGER ? 131072 : 0;
				code += Settings.ANTIMOD_BETTERPVP_NOTIFICATIONS_HP ? 262144
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_NOTIFICATIONS_TNT ? 524288
						: 0;
				code += Settings.ANTIMOD_BETTERPVP_NOTIFICATIONS_ARROW ? 1048576 : 0;
				
				code += Settings.ANTIMOD_BETTERPVP_DEATHPOINTS ? 2097152 : 0;
				code += Settings.ANTIMOD_BETTERPVP_NOTIFICATIONS_AIR ? 4194304 : 0;
				code += Settings.ANTIMOD_BETTERPVP_ENTITYINFO ? 8388608 : 0;
				
				String giveString = "§c §r§5 §r§1 §r§f";
				// The decimal digits of the code are appended one at a time, each after a reset
				// code. For example, code 5 (minimap plus potion status) appends " §r§5", and code
				// 12 appends " §r§1 §r§2".
				for (int i = 0; i < String.valueOf(code).length(); i++) {
					giveString += " §r§" + String.valueOf(code).substring(i, i
							+ 1);
				}
				
				giveString += " ";
				player.sendMessage(giveString);
			}
		}
		
		if (Settings.ANTIMOD_MINIMAP_VOXEL) {
			if (!player.hasPermission(Permissions.ANTIMOD_BYPASS_MINIMAP_VOXEL)) {
				player.sendMessage("§3 §6 §3 §6 §3 §6 §e");
				player.sendMessage("§3 §6 §3 §6 §3 §6 §d");
			}
		}
		
		if (Settings.ANTIMOD_MINIMAP_REI) {
			if (!player.hasPermission(Permissions.ANTIMOD_BYPASS_MINIMAP_REI)) {
				player.sendMessage("§0§0§1§2§3§5§e§f");
			}
		}
		
		if (Settings.ANTIMOD_DAMAGEINDICATORS) {
			if (!player.hasPermission(Permissions.ANTIMOD_BYPASS_DAMAGEINDICATORS)) {
				player.sendMessage("§0§0§c§d§e§f");
			}
		}
	}
}
