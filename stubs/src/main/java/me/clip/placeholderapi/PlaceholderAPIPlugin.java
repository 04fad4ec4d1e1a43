// Stand-in for the PlaceholderAPI plugin itself, so that the server can load and enable it.
package me.clip.placeholderapi;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
}
