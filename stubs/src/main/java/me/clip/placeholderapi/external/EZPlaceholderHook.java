// Stand-in for PlaceholderAPI's EZPlaceholderHook: a hook that registers under its identifier.
package me.clip.placeholderapi.external;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderHook;

import org.bukkit.plugin.Plugin;

public abstract class EZPlaceholderHook extends PlaceholderHook {

    private final String identifier;

    public EZPlaceholderHook(Plugin plugin, String identifier) {
        this.identifier = identifier;
    }

    public boolean hook() {
        return PlaceholderAPI.registerPlaceholderHook(identifier, this);
    }
}
