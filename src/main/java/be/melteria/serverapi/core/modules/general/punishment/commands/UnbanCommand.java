/*
 * Handles "unban <player>" by showing usage when no name is given and checking the unban
 * permission. It then notifies holders of NOTIFY_BAN and removes the name from the server's name
 * ban list. Only the first argument is used, and any extra words are ignored.
 */
package be.melteria.serverapi.core.modules.general.punishment.commands;

import be.melteria.serverapi.api.bukkit.command.EasyCommand;
import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.handler.Notify;
import be.melteria.serverapi.core.handler.Permissions;
import be.melteria.serverapi.core.handler.ServerModule;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class UnbanCommand extends Command {

    private ServerAPI plugin;
    private String command;

    public UnbanCommand(ServerAPI plugin, ServerModule module, String command) {
        super(command);
        this.command = command;
        this.plugin = plugin;

        EasyCommand.registerCommand("punishment", this);
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        if (args.length == 0) {
            Messages.sendMessage(sender, Messages.PUNISHMENT_UNBAN_USAGE);
            return true;
        }
        if (!Permissions.hasPermission(sender, Permissions.PUNISHMENT_UNBAN)) {
            Messages.sendMessage(sender, Messages.ERROR_NOPERMISSIONS);
            return true;
        }

        // The notice goes out before the pardon, whether or not the name was actually banned.
        Notify.notify(Messages.getString(Messages.NOTIFY_UNBAN, true, args[0], sender.getName()), Permissions.NOTIFY_BAN);
        Bukkit.getBanList(BanList.Type.NAME).pardon(args[0]);
        return true;
    }

}
