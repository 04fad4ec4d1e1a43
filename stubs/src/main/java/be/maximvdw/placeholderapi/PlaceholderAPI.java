// Stand-in for the MVdWPlaceholderAPI plugin: it replaces its own {player} and {onlineplayers}
// placeholders.
package be.maximvdw.placeholderapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPI extends JavaPlugin {

    public static String replacePlaceholders(Player player, String text) {
        return text.replace("{player}", player.getName())
                .replace("{onlineplayers}", String.valueOf(Bukkit.getOnlinePlayers().size()));
    }
}
