/*
 * Builds chat commands from the top-level sections of commands.yml and passes them to
 * EasyCommand.registerCommand along with the string "customcommand". Enabling creates the config
 * file, loads it, then builds and registers the commands. Reloading re-reads the config and
 * unregisters the current set before rebuilding, so the old instances are removed before new ones
 * are registered. Disabling unregisters the commands and empties the set. Each command sends its
 * lines with & colour codes translated, or runs lines prefixed "[CMD] " as commands issued by the
 * sender.
 */
package be.melteria.serverapi.core.modules.general.customcommands;

import be.melteria.serverapi.api.bukkit.command.EasyCommand;
import be.melteria.serverapi.api.bukkit.config.ConfigType;
import be.melteria.serverapi.api.bukkit.config.impl.YMLConfig;
import be.melteria.serverapi.core.handler.ServerModule;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CustomCommandsModule extends ServerModule {
	
	private CommandMap commandMap;
	private YMLConfig configYML;
	private FileConfiguration config;
	/**
	 * Holds the commands built from the current config. It is the only record of what was
	 * registered, so it must be unregistered before it is cleared or rebuilt.
	 */
	private Set<Command> commands;
	
	public CustomCommandsModule() {
		this.commands = new HashSet<>();
	}
	
	public void onEnable() {
		this.configYML = new YMLConfig(plugin, "commands.yml", getFolder(),
				ConfigType.IN_JAR);
		this.configYML.create();
		this.config = configYML.getConfig();
		
		getCommands();
		registerCommands();
	}
	
	public void onReload() {
		config = configYML.getConfig();
		
		unregisterCommands();
		getCommands();
		registerCommands();
	}
	
	public void onDisable() {
		unregisterCommands();
		commands.clear();
	}
	
	private void getCommands() {
		// Clearing first makes a section removed from the file disappear after a reload.
		// unregisterCommands must already have run on the old set.
		commands.clear();
		
		if (config.getKeys(false) == null)
			return;
		
		for (String name : config.getKeys(false)) {
			
			ConfigurationSection section = config.getConfigurationSection(name);
			
			// A top-level key that holds a plain value rather than a section is skipped.
			if (section == null) {
				continue;
			}
			
			// A missing "messages" or "alliases" key yields an empty list, so such a section still
			// becomes a command, just with no output or no aliases.
			List<String> messages = section.getStringList("messages");
			List<String> alliases = section.getStringList("alliases");
			String permission = section.getString("permission");
			String noPermissionMessage = section.getString("noPermissionMessage",
					"&cYou don't have enough permissions!");
			String description = section.getString("description");
			
			noPermissionMessage = ChatColor.translateAlternateColorCodes('&',
					noPermissionMessage);
			
			if (messages == null) {
				continue;
			}
			
			// The anonymous Command captures this section's messages list, so each command replays
			// its own lines when it runs.
			Command command = new Command(name) {
				public boolean execute(CommandSender sender, String label,
						String[] args) {
					// The permission check runs before any line is processed and shows the
					// configured no-permission text when it fails.
					if (getPermission() != null) {
						if (!sender.hasPermission(getPermission())) {
							sender.sendMessage(getPermissionMessage());
							return false;
						}
					}
					
					for (String message : messages) {
						// Example: "[CMD] /give %player% 1" becomes "give <sender name> 1". The
						// six-character tag and a leading slash are removed before the
						// placeholders are filled in.
						if (message.startsWith("[CMD] ")) {
							message = message.substring(6);
							
							if (message.startsWith("/")) {
								message = message.substring(1);
							}
							
							message = message.replace("%player%",
									sender.getName());
							
							// %uuid% is only replaced for players, so from the console it stays
							// literal in the dispatched command.
							if (sender instanceof Player) {
								Player player = (Player) sender;
								
								message = message.replace("%uuid%",
										player.getUniqueId().toString());
							}
							
							// The command runs as the original sender, so that sender's own
							// permissions apply to it.
							Bukkit.dispatchCommand(sender, message);
						} else {
							message = ChatColor.translateAlternateColorCodes(
									'&', message);
							sender.sendMessage(message);
						}
					}
					return false;
				}
			};
			
			if (alliases != null) {
				command.setAliases(alliases);
			}
			
			if (permission != null) {
				command.setPermission(permission);
			}
			
			if (description != null) {
				command.setDescription(description);
			}
			
			command.setPermissionMessage(noPermissionMessage);
			
			commands.add(command);
		}
	}
	
	private void registerCommands() {
		if (commands == null)
			return;
		for (Command command : commands) {
			if (command == null) {
				continue;
			}
			// The isRegistered flag stops an instance from being registered twice. The same flag
			// in unregisterCommands skips commands that were never registered.
			if (!command.isRegistered()) {
				plugin.getLogger().log(Level.INFO,
						"Registered command: " + command.getName());
				EasyCommand.registerCommand("customcommand", command);
			}
		}
	}
	
	private void unregisterCommands() {
		if (commands == null)
			return;
		for (Command command : commands) {
			if (command == null) {
				continue;
			}
			if (command.isRegistered()) {
				EasyCommand.unregisterCommand(command);
			}
		}
	}
}
