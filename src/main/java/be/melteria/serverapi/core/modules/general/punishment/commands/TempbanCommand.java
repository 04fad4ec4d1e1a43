/*
 * Handles "tempban <player> <duration> [reason...]" by turning the duration into an end time and
 * checking the bypass rule like ban does. It then notifies staff, kicks the target if online and
 * adds a name ban that expires at that time.
 */
package be.melteria.serverapi.core.modules.general.punishment.commands;

import be.melteria.serverapi.api.bukkit.command.EasyCommand;
import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.handler.Notify;
import be.melteria.serverapi.core.handler.Permissions;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.handler.Settings;

import java.util.Date;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class TempbanCommand extends Command {

    private ServerAPI plugin;
    private String command;

    public TempbanCommand(ServerAPI plugin, ServerModule module, String command) {
        super(command);
        this.command = command;
        this.plugin = plugin;

        EasyCommand.registerCommand("punishment", this);
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Both a player name and a duration are required, so fewer than two arguments shows usage.
        if (args.length == 0 || args.length == 1) {
            Messages.sendMessage(sender, Messages.PUNISHMENT_TEMPBAN_USAGE);
            return true;
        }
        if (!Permissions.hasPermission(sender, Permissions.PUNISHMENT_TEMPBAN)) {
            Messages.sendMessage(sender, Messages.ERROR_NOPERMISSIONS);
            return true;
        }

        // The default reason holds unless words follow the duration.
        String reason = Messages.getString(Settings.PUNISHMENT_TEMPBAN_REASON_DEFAULT, false);
        long time = 0;

        // duration is a number followed by a unit suffix (s, m, h, d, w, y)
        long multiplier = 0;
        // The duration is the second argument, and a recognised suffix is stripped before parsing.
        String until = args[1];
        if (until.endsWith("s")) {
            until = until.substring(0, until.length() - 1);
            multiplier = 1000;
        } else if (until.endsWith("m")) {
            until = until.substring(0, until.length() - 1);
            multiplier = 60000;
        } else if (until.endsWith("h")) {
            until = until.substring(0, until.length() - 1);
            multiplier = 3600000;
        } else if (until.endsWith("d")) {
            until = until.substring(0, until.length() - 1);
            multiplier = 86400000;
        } else if (until.endsWith("w")) {
            until = until.substring(0, until.length() - 1);
            multiplier = 604800000;
        } else if (until.endsWith("y")) {
            until = until.substring(0, until.length() - 1);
            // One year is counted as 365 days, which is 31,536,000,000 ms. That exceeds the int
            // range, so it needs the L suffix, while the week value 604,800,000 still fits in an
            // int.
            multiplier = 31536000000L;
        }
        // A non-numeric value such as "abc" or a bare "d" gets the usage message. With no known
        // suffix the multiplier stays 0, so the ban ends now. Example: "2h" gives now + 2 ×
        // 3600000 ms.
        try {
            time = System.currentTimeMillis() + (Long.parseLong(until) * multiplier);
        } catch (NumberFormatException e) {
            Messages.sendMessage(sender, Messages.PUNISHMENT_TEMPBAN_USAGE);
            return true;
        }

        // The reason starts at the third argument. For example, "tempban Steve 1d spam" gives the
        // reason "spam".
        if (args.length >= 3) {
            StringBuilder sb = new StringBuilder();
            for (int i = 2; i < args.length; i++) {
                sb.append(args[i]);
                if (i != args.length - 1) sb.append(" ");
            }
            reason = sb.toString();
        }

        // only the console may ban players holding the bypass permission
        if (Permissions.hasPermission(Bukkit.getOfflinePlayer(args[0]), Permissions.PUNISHMENT_TEMPBAN_BYPASS)) {
            // Tempban refusals reuse the ban command's "can't ban" message.
            if (!(sender instanceof ConsoleCommandSender)) {
                Messages.sendMessage(sender, Messages.PUNISHMENT_BAN_CANT);
                return true;
            }
        }

        // The same Date is used for the staff notice, the kick message and the ban's expiry.
        Date date = new Date(time);

        // The end time is formatted with GENERAL_DATE_FORMAT and sent to holders of the NOTIFY_BAN
        // permission, the same permission used for plain bans.
        Notify.notify(Messages.getString(Messages.NOTIFY_TEMPBAN, true, args[0], sender.getName(), reason, Settings.GENERAL_DATE_FORMAT.format(date)), Permissions.NOTIFY_BAN);

        if (Bukkit.getPlayer(args[0]) != null) {
            Bukkit.getPlayer(args[0]).kickPlayer(Messages.getString(Messages.PUNISHMENT_TEMPBAN_KICK, false, ChatColor.RED + reason, Settings.GENERAL_DATE_FORMAT.format(date)));
        }

        // Unlike ban, the date passed here makes the ban expire at the computed time.
        Bukkit.getBanList(BanList.Type.NAME).addBan(args[0], reason, date, sender.getName());
        return true;
    }

}
