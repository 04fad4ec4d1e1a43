/*
 * Handles "ban <player> [reason...]" by checking the sender's permission and building the reason.
 * It then refuses non-console senders when the target holds the bypass permission, notifies staff,
 * kicks the target if online and adds a permanent name ban.
 */
package be.melteria.serverapi.core.modules.general.punishment.commands;

import be.melteria.serverapi.api.bukkit.command.EasyCommand;
import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.handler.Notify;
import be.melteria.serverapi.core.handler.Permissions;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.handler.Settings;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class BanCommand extends Command {

    private ServerAPI plugin;
    private String command;

    public BanCommand(ServerAPI plugin, ServerModule module, String command) {
        super(command);
        this.command = command;
        this.plugin = plugin;

        // The command registers itself under the "punishment" group as soon as it is built.
        EasyCommand.registerCommand("punishment", this);
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // The usage check comes before the permission check, so a call with no arguments shows
        // usage to anyone.
        if (args.length == 0) {
            Messages.sendMessage(sender, Messages.PUNISHMENT_BAN_USAGE);
            return true;
        }
        if (!Permissions.hasPermission(sender, Permissions.PUNISHMENT_BAN)) {
            Messages.sendMessage(sender, Messages.ERROR_NOPERMISSIONS);
            return true;
        }

        // The default reason from settings is replaced when words follow the name. For example,
        // "ban Steve griefing spawn" gives the reason "griefing spawn".
        String reason = Messages.getString(Settings.PUNISHMENT_BAN_REASON_DEFAULT, false);

        if (args.length >= 2) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < args.length; i++) {
                sb.append(args[i]);
                if (i != args.length - 1) sb.append(" ");
            }
            reason = sb.toString();
        }

        // only the console may ban players holding the bypass permission
        if (Permissions.hasPermission(Bukkit.getOfflinePlayer(args[0]), Permissions.PUNISHMENT_BAN_BYPASS)) {
            if (!(sender instanceof ConsoleCommandSender)) {
                Messages.sendMessage(sender, Messages.PUNISHMENT_BAN_CANT);
                return true;
            }
        }

        // Staff holding the NOTIFY_BAN permission are told before the kick and the ban happen.
        Notify.notify(Messages.getString(Messages.NOTIFY_BAN, true, args[0], sender.getName(), reason), Permissions.NOTIFY_BAN);

        if (Bukkit.getPlayer(args[0]) != null) {
            // The kicked player sees the reason in red inside the ban kick message.
            Bukkit.getPlayer(args[0]).kickPlayer(Messages.getString(Messages.PUNISHMENT_BAN_KICK, false, ChatColor.RED + reason));
        }

        // A null expiry makes the ban permanent, and the sender's name is stored as its source.
        Bukkit.getBanList(BanList.Type.NAME).addBan(args[0], reason, null, sender.getName());
        return true;
    }

}
