// Stand-in for the Bukkit API's Command.
package org.bukkit.command;

import java.util.*;

public abstract class Command {
    private final String name;
    private List<String> aliases = new ArrayList<String>();
    private String description = "";
    private String permission;
    private String permissionMessage;
    private CommandMap commandMap;

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
    public String getName() { return name; }
    public List<String> getAliases() { return aliases; }

    public Command setAliases(List<String> aliases) {
        this.aliases = new ArrayList<String>(aliases);
        return this;
    }

    public String getDescription() { return description; }

    public Command setDescription(String description) {
        this.description = description == null ? "" : description;
        return this;
    }

    public String getPermission() { return permission; }
    public void setPermission(String permission) { this.permission = permission; }
    public String getPermissionMessage() { return permissionMessage; }

    public Command setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
        return this;
    }

    public boolean register(CommandMap commandMap) {
        if (this.commandMap != null && this.commandMap != commandMap) {
            return false;
        }
        this.commandMap = commandMap;
        return true;
    }

    public boolean unregister(CommandMap commandMap) {
        // Unlike Bukkit, a command linked to no map gives false here, and a SimpleCommandMap loses
        // its entries for it; Bukkit accepts that case and leaves map entries in place.
        if (this.commandMap != commandMap) {
            return false;
        }
        if (commandMap instanceof SimpleCommandMap) {
            ((SimpleCommandMap) commandMap).removeAll(this);
        }
        this.commandMap = null;
        return true;
    }

    public boolean isRegistered() { return commandMap != null; }
}
