// Stand-in for the Bukkit API's PermissionAttachment: permissions a plugin sets on a permissible.
package org.bukkit.permissions;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class PermissionAttachment {
    private final Plugin plugin;
    private final Map<String, Boolean> permissions = new LinkedHashMap<String, Boolean>();

    public PermissionAttachment(Plugin plugin) {
        this.plugin = plugin;
    }

    public Plugin getPlugin() { return plugin; }
    public Map<String, Boolean> getPermissions() { return new LinkedHashMap<String, Boolean>(permissions); }
    /**
     * Bukkit also recalculates permissions here.
     */
    public void setPermission(String name, boolean value) { permissions.put(name.toLowerCase(Locale.ENGLISH), value); }
}
