/*
 * Rejects a login during the async pre-login stage when the joining name or address has an active
 * ban. For each event it fetches a name ban and an IP ban through BanHelper. An entry counts as
 * active when it has no expiration or its expiration is still in the future. The IP ban is checked
 * first, so its reason and expiry win when both apply, and the login is disallowed as KICK_BANNED
 * with a message built from that entry.
 */
package be.melteria.serverapi.core.modules.general.punishment.listeners;

import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.handler.Settings;
import be.melteria.serverapi.core.helper.BanHelper;

import java.util.Date;

import org.bukkit.BanEntry;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class PlayerPreJoinListener implements Listener {

    private ServerAPI plugin;

    public PlayerPreJoinListener(ServerAPI plugin, ServerModule module) {
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPreJoin(AsyncPlayerPreLoginEvent e) {
        String name = e.getName();
        String ip = e.getAddress().getHostAddress();
        BanEntry entry = BanHelper.getBanEntry(name);
        BanEntry ipentry = BanHelper.getIPBanEntry(ip);

        boolean disallow = false;
        String message = null;

        // A null expiration means the ban never ends; an expiration equal to or before now fails
        // after(), so the lapsed entry is ignored and the next check runs.
        if (ipentry != null && (ipentry.getExpiration() == null || ipentry.getExpiration().after(new Date()))) {
            disallow = true;
            message = getKickMessage(ipentry);
        } else if (entry != null && (entry.getExpiration() == null || entry.getExpiration().after(new Date()))) {
            disallow = true;
            message = getKickMessage(entry);
        }

        if (disallow) {
            e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_BANNED, message);
        }
    }

    /**
     * Builds the kick text: with no expiration it uses PUNISHMENT_BAN_KICK with the red reason,
     * otherwise PUNISHMENT_TEMPBAN_KICK with the reason and the date formatted by
     * Settings.GENERAL_DATE_FORMAT.
     */
    private String getKickMessage(BanEntry entry) {
        String reason = ChatColor.RED + entry.getReason();
        String until = (entry.getExpiration() == null) ? "" : Settings.GENERAL_DATE_FORMAT.format(entry.getExpiration());
        if (entry.getExpiration() == null) {
            return Messages.getString(Messages.PUNISHMENT_BAN_KICK, false, reason);
        }
        return Messages.getString(Messages.PUNISHMENT_TEMPBAN_KICK, false, reason, until);
    }
}
