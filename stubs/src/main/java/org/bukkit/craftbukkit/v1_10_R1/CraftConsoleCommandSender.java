// Stand-in server: the console; prints what it is sent and keeps it in a list.
package org.bukkit.craftbukkit.v1_10_R1;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
    public final List<String> messages = new CopyOnWriteArrayList<String>();
    private final List<PermissionAttachment> attachments = new CopyOnWriteArrayList<PermissionAttachment>();

    @Override public void sendMessage(String message) {
        messages.add(message);
        System.out.println(ChatColor.stripColor(message));
    }

    @Override public String getName() { return "CONSOLE"; }
    @Override public boolean isOp() { return true; }

    @Override public void setOp(boolean value) {
        throw new UnsupportedOperationException("Cannot change operator status of server console");
    }

    @Override public boolean hasPermission(String name) {
        Boolean value = null;
        for (PermissionAttachment attachment : attachments) {
            Boolean set = attachment.getPermissions().get(name.toLowerCase(Locale.ENGLISH));
            value = set != null ? set : value;
        }
        return value == null || value;
    }

    /**
     * The plugin is not checked here, unlike Bukkit, which throws IllegalArgumentException for a
     * null or disabled plugin.
     */
    @Override public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
        PermissionAttachment attachment = new PermissionAttachment(plugin);
        attachment.setPermission(name, value);
        attachments.add(attachment);
        return attachment;
    }
}
