// Stand-in for PlaceholderAPI: %identifier_request% is replaced by the hook registered under that
// identifier; unknown placeholders and null answers stay as typed.
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public class PlaceholderAPI {

    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
    private static final Map<String, PlaceholderHook> hooks = new ConcurrentHashMap<>();

    public static boolean registerPlaceholderHook(String identifier, PlaceholderHook hook) {
        return hooks.putIfAbsent(identifier.toLowerCase(), hook) == null;
    }

    public static String setPlaceholders(Player player, String text) {
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            PlaceholderHook hook = hooks.get(matcher.group(1).toLowerCase());
            String value = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
