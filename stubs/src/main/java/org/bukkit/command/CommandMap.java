// Stand-in for the Bukkit API's CommandMap.
package org.bukkit.command;

public interface CommandMap {
    boolean register(String fallbackPrefix, Command command);
    boolean dispatch(CommandSender sender, String commandLine);
    Command getCommand(String name);
}
