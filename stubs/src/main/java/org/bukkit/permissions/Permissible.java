// Stand-in for the Bukkit API's Permissible (with the ServerOperator members).
package org.bukkit.permissions;

import org.bukkit.plugin.Plugin;

public interface Permissible {
    boolean isOp();
    void setOp(boolean value);
    boolean hasPermission(String name);
    PermissionAttachment addAttachment(Plugin plugin, String name, boolean value);
}
