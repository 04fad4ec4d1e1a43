/*
 * Answers PlaceholderAPI requests for the client version by asking the shared ClientVersion for
 * the player's value.
 */
package be.melteria.serverapi.api.bukkit.message.placeholder;

import be.melteria.serverapi.api.bukkit.player.ClientVersion;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The PlaceholderAPI placeholder %serverapi_clientversion%: the player's client protocol version.
 */
public class PlaceholderClientVersion extends EZPlaceholderHook {

    private ClientVersion clientVersion;

    public PlaceholderClientVersion(JavaPlugin plugin, ClientVersion clientVersion) {
        // Registers the prefix serverapi, so the identifier received below is the text after the
        // underscore.
        super(plugin, "serverapi");
        this.clientVersion = clientVersion;
    }

    @Override
    public String onPlaceholderRequest(Player player, String identifier) {
        // Null, for a request without a player or for another identifier, tells PlaceholderAPI
        // this hook does not handle it.
        if (player == null || !identifier.equals("clientversion")) return null;
        return String.valueOf(clientVersion.getVersion(player));
    }

}
