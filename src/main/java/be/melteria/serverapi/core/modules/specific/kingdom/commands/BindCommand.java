/*
 * Implements /bind, which binds spells of the wand in the player's hand to that player's UUID.
 * Non-players and calls without arguments get the help text. The argument "all" binds every spell
 * of the wand. Any other first argument is compared, ignoring case, with each spell's simple class
 * name, and only the first match is bound.
 */
package be.melteria.serverapi.core.modules.specific.kingdom.commands;

import be.melteria.serverapi.api.bukkit.command.EasyCommand;
import be.melteria.serverapi.api.bukkit.wands.KDSpell;
import be.melteria.serverapi.api.bukkit.wands.KDWand;
import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.handler.ServerModule;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BindCommand extends Command {

    private ServerAPI plugin;
    private String command;

    public BindCommand(ServerAPI plugin, ServerModule module, String command) {
        super(command);
        this.command = command;
        this.plugin = plugin;
        EasyCommand.registerCommand("kingdom", this);

    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sendHelpMessage(sender);
            return true;
        }
        Player player = (Player) sender;
        UUID uuid = player.getUniqueId();
        if (args.length == 0) {
            sendHelpMessage(player);
            return true;
        }
        ItemStack hand = player.getItemInHand();
        // When the held item is not a wand the command ends without any message and still returns
        // true.
        if (KDWand.isWand(hand)) {
            KDWand wand = KDWand.getWand(hand);
            if (args[0].equalsIgnoreCase("all")) {
                wand.bindAllSpells(uuid);
                Messages.sendMessage(player, Messages.KINGDOM_SPELL_BOUND_ALL);
            } else {
                // Spells are matched by their class name
                for (KDSpell spell : wand.getSpells()) {
                    // Example: "/bind leap" matches the Leap class even though that spell's
                    // display name is "Blaze leap", and typing the display name would not match.
                    if (spell.getClass().getSimpleName().equalsIgnoreCase(args[0])) {
                        wand.bindSpells(uuid, Arrays.asList(spell));
                        Messages.sendMessage(player, Messages.KINGDOM_SPELL_BOUND, spell.getName());
                        // Returning on the first match keeps the not-found message from being sent
                        // afterwards.
                        return true;
                    }
                }
                Messages.sendMessage(player, Messages.KINGDOM_SPELL_NOTFOUND);
            }
        }
        return true;
    }

    /**
     * Lists the two accepted forms and is also what console senders receive.
     */
    private void sendHelpMessage(CommandSender sender) {
        sender.sendMessage(ChatColor.GOLD + "-----------------------------------");
        sender.sendMessage(ChatColor.GOLD + "Bind: " + ChatColor.GRAY + "/bind all");
        sender.sendMessage(ChatColor.GOLD + "Bind spell: " + ChatColor.GRAY + "/bind <spell>");
        sender.sendMessage(ChatColor.GOLD + "-----------------------------------");
    }
}
