/*
 * Holds one mutable message string and rewrites it through chained calls that each return this,
 * with build returning the result. Placeholders are replaced by literal text. Ampersand codes are
 * turned into section-sign codes, or existing section-sign codes are removed, through the regex
 * constants. Player data can be filled in from the player itself and, when those plugins are
 * enabled, from PlaceholderAPI and MVdWPlaceholderAPI.
 */
package be.melteria.serverapi.api.bukkit.message;

import java.util.List;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class MessageFormatter {

    public static final transient Pattern VANILLA_PATTERN = Pattern.compile("§+[0-9A-FK-ORa-fk-or]?");
    public static final transient Pattern VANILLA_COLOR_PATTERN = Pattern.compile("§+[0-9A-Fa-f]");
    public static final transient Pattern VANILLA_MAGIC_PATTERN = Pattern.compile("§+[Kk]");
    public static final transient Pattern VANILLA_RESET_PATTERN = Pattern.compile("§+[Rr]");
    public static final transient Pattern VANILLA_FORMAT_PATTERN = Pattern.compile("§+[L-ORl-or]");
    /**
     * In the replace patterns the lookbehind skips an ampersand preceded by another, so a doubled
     * ampersand escapes a code; REPLACE_PATTERN later collapses that pair to one ampersand.
     */
    public static final transient Pattern REPLACE_ALL_PATTERN = Pattern.compile("(?<!&)&([0-9a-fk-orA-FK-OR])");
    public static final transient Pattern REPLACE_COLOR_PATTERN = Pattern.compile("(?<!&)&([0-9a-fA-F])");
    public static final transient Pattern REPLACE_MAGIC_PATTERN = Pattern.compile("(?<!&)&([Kk])");
    public static final transient Pattern REPLACE_RESET_PATTERN = Pattern.compile("(?<!&)&([Rr])");
    public static final transient Pattern REPLACE_FORMAT_PATTERN = Pattern.compile("(?<!&)&([l-orL-OR])");
    public static final transient Pattern REPLACE_PATTERN = Pattern.compile("&&(?=[0-9a-fk-orA-FK-OR])");

    private String message;

    public MessageFormatter(String message) {
        this.message = message;
    }

    public String build() {
        return message;
    }

    public MessageFormatter addPrefix(String prefix) {
        return customPlaceholder("%prefix%", prefix);
    }

    public MessageFormatter addSuffix(String suffix) {
        return customPlaceholder("%suffix%", suffix);
    }

    public MessageFormatter customPlaceholder(String placeholder, Object replace) {
        // Replaces every literal occurrence, not a regex match; the value goes through
        // String.valueOf, so a null value inserts the text null.
        this.message = this.message.replace(placeholder, String.valueOf(replace));

        return this;
    }

    public MessageFormatter customPlaceholders(List<String> placeholders, List<String> replaces) {
        // Pairs placeholders and values by position; lists of different sizes leave the message
        // untouched.
        if (placeholders.size() != replaces.size()) return this;

        int i = 0;

        for (String placeholder : placeholders) {
            customPlaceholder(placeholder, replaces.get(i));

            i++;
        }

        return this;
    }

    public MessageFormatter allowReset(boolean allow) {
        if (allow) {
            this.message = replace(REPLACE_RESET_PATTERN);
        } else {
            // Disallowing only removes section-sign reset codes already present; ampersand reset
            // codes stay as typed.
            this.message = strip(VANILLA_RESET_PATTERN);
        }

        return this;
    }

    public MessageFormatter addColor() {
        this.message = replace(REPLACE_COLOR_PATTERN);

        return this;
    }

    public MessageFormatter stripColor() {
        this.message = strip(VANILLA_COLOR_PATTERN);

        return this;
    }

    public String strip(Pattern pattern) {
        return pattern.matcher(message).replaceAll("");
    }

    public String replace(final Pattern pattern) {
        // Converts matches of the given pattern to section-sign codes, then unescapes doubled
        // ampersands. With the color pattern, "&aHi &&b" becomes "§aHi &&b" and then "§aHi &b".
        return REPLACE_PATTERN.matcher(pattern.matcher(message).replaceAll("§$1")).replaceAll("&");
    }

    public MessageFormatter addMagic() {
        this.message = replace(REPLACE_MAGIC_PATTERN);

        return this;
    }

    public MessageFormatter stripMagic() {
        this.message = strip(VANILLA_MAGIC_PATTERN);

        return this;
    }

    public MessageFormatter replacePlayer(Player player) {
        // Name and location go in before the placeholder plugins run, so those plugins see the
        // already filled text.
        customPlaceholder("%player%", player.getName());
        replaceLocation(player.getLocation());

        hookPlaceholderAPIClip(player);
        hookPlaceholderAPIMaxim(player);

        return this;
    }

    public MessageFormatter replaceLocation(String x, String y, String z, String world) {
        customPlaceholder("%x%", x);
        customPlaceholder("%y%", y);
        customPlaceholder("%z%", z);

        replaceWorld(world);

        return this;
    }

    public MessageFormatter replaceLocation(double x, double y, double z, World world) {
        // Coordinates are cast to int, which truncates toward zero: x -3.7 gives -3.
        return replaceLocation(String.valueOf((int) x), String.valueOf((int) y), String.valueOf((int) z), world.getName());
    }

    public MessageFormatter replaceLocation(Location loc) {
        return replaceLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getWorld());
    }

    public MessageFormatter replaceWorld(String world) {
        return customPlaceholder("%world%", world);
    }

    public MessageFormatter replaceWorld(World world) {
        return replaceWorld(world.getName());
    }

    public MessageFormatter hookPlaceholderAPIClip(Player player) {
        // The external API is called only when its plugin is enabled.
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            this.message = PlaceholderAPI.setPlaceholders(player, this.message);
        }

        return this;
    }

    public MessageFormatter hookPlaceholderAPIMaxim(Player player) {
        if (Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
            this.message = be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, this.message);
        }

        return this;
    }

    public MessageFormatter replaceAll() {
        // Only color, magic and reset codes are converted; format codes such as &l stay as typed.
        addColor();
        addMagic();
        allowReset(true);

        return this;
    }

    public MessageFormatter replaceAll(Player player) {
        // Codes are converted before the player values are inserted, so ampersand codes inside a
        // name or placeholder plugin output are left as text.
        replaceAll();

        replacePlayer(player);

        return this;
    }



}
