/*
 * Prints a debug line to the console, tagged with the caller's class and a line number the caller
 * supplies.
 */
package be.melteria.serverapi.api.bukkit;

import org.bukkit.Bukkit;

public class BukkitDebug {

    public static void debug(Class clazz, int line, String message) {
        Bukkit.getConsoleSender().sendMessage("[ServerAPI > Debug] " + clazz.getSimpleName() + ":" + line + ", " + message);
    }

}
