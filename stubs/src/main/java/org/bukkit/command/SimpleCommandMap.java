// Stand-in for the Bukkit API's SimpleCommandMap: commands by label, "prefix:label" and alias.
package org.bukkit.command;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleCommandMap implements CommandMap {
    private final Map<String, Command> knownCommands = new ConcurrentHashMap<String, Command>();

    @Override public boolean register(String fallbackPrefix, Command command) {
        String prefix = fallbackPrefix.toLowerCase(Locale.ENGLISH).trim();
        String label = command.getName().toLowerCase(Locale.ENGLISH).trim();
        knownCommands.put(prefix + ":" + label, command);
        boolean registered = knownCommands.putIfAbsent(label, command) == null;
        for (String alias : command.getAliases()) {
            alias = alias.toLowerCase(Locale.ENGLISH).trim();
            knownCommands.put(prefix + ":" + alias, command);
            knownCommands.putIfAbsent(alias, command);
        }
        command.register(this);
        return registered;
    }

    @Override public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        if (parts.length == 0) {
            return false;
        }
        String label = parts[0].toLowerCase(Locale.ENGLISH);
        Command command = knownCommands.get(label);
        if (command == null) {
            return false;
        }
        // Exceptions from execute propagate unchanged here, unlike Bukkit, which wraps them in a
        // CommandException; both ignore the result of execute.
        command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    @Override public Command getCommand(String name) { return knownCommands.get(name.toLowerCase(Locale.ENGLISH)); }

    void removeAll(Command command) {
        for (Iterator<Command> it = knownCommands.values().iterator(); it.hasNext();) {
            if (it.next() == command) {
                it.remove();
            }
        }
    }
}
