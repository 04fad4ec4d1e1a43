/*
 * Permission node constants for the modules, plus checks that treat operators as always permitted.
 * The checks differ in how they handle absent players: an offline non-operator fails, a name with
 * no online player fails, and a sender that is not a player passes.
 */
package be.melteria.serverapi.core.handler;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Permissions {
	
	// APIAnti-Mod Permissions :
	public static final String ANTIMOD_BYPASS_LABYMOD = "serverapi.antimod.bypass.labymod";
	public static final String ANTIMOD_BYPASS_WDL = "serverapi.antimod.bypass.wdl";
	public static final String ANTIMOD_BYPASS_BETTERPVP = "serverapi.antimod.bypass.betterpvp";
	public static final String ANTIMOD_BYPASS_MINIMAP_REI = "serverapi.antimod.bypass.minimap.rei";
	public static final String ANTIMOD_BYPASS_MINIMAP_VOXEL = "serverapi.antimod.bypass.minimap.voxel";
	public static final String ANTIMOD_BYPASS_DAMAGEINDICATORS = "serverapi.antimod.bypass.damageindicators";
	
	// APIPunishment Permissions :
	public static final String PUNISHMENT_BAN = "serverapi.punishment.ban";
	public static final String PUNISHMENT_BAN_BYPASS = "serverapi.punishment.ban.bypass";
	public static final String PUNISHMENT_TEMPBAN = "serverapi.punishment.tempban";
	public static final String PUNISHMENT_TEMPBAN_BYPASS = "serverapi.punishment.tempban.bypass";
	public static final String PUNISHMENT_UNBAN = "serverapi.punishment.unban";
	
	// APIPunishment Notify :
	public static final String NOTIFY_BAN = "serverapi.notify.ban";
	
	private static final boolean COUNT_OP = true;
	
	// Usefull methodes :
	public static boolean hasPermission(OfflinePlayer offline, String permission) {
		if (offline.isOp()) return true;
		if (offline.getPlayer() != null) return offline.getPlayer().hasPermission(permission);
		return false;
	}
	
	/**
	 * Unlike the OfflinePlayer form, operators are not let through first; the online player's own
	 * hasPermission decides.
	 */
	public static boolean hasPermission(String name, String permission) {
		if (Bukkit.getPlayer(name) != null) return Bukkit.getPlayer(name).hasPermission(permission);
		return false;
	}
	
	public static boolean hasPermission(CommandSender sender, String permission) {
		// Console and other non-player senders, such as command blocks, always pass.
		if (sender instanceof Player) return hasPermission((OfflinePlayer) sender, permission);
		return true;
	}
	
}
