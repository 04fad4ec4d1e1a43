/*
 * Replaces the server's join, quit and death messages with templates read from custommessages.yml,
 * and adds a first-join broadcast and a private death-coordinates message. onEnable loads the file
 * and registers this object as an event listener, and onReload swaps in the configuration again.
 * Each event handler passes the event to private helpers that look up one key. For join, quit and
 * death, a missing key hides the message, "def" or "default" keeps the server's text, and any
 * other text goes through the same MessageFormatter chain before it replaces the event's message.
 */
package be.melteria.serverapi.core.modules.general.custommessages;

import be.melteria.serverapi.api.bukkit.config.ConfigType;
import be.melteria.serverapi.api.bukkit.config.impl.YMLConfig;
import be.melteria.serverapi.api.bukkit.message.MessageFormatter;
import be.melteria.serverapi.core.handler.ServerModule;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CustomMessagesModule extends ServerModule implements Listener {

    private YMLConfig configYML;
    private FileConfiguration config;

    @Override
    public void onEnable() {
        // The YMLConfig is kept in a field so onReload can ask it for the configuration again
        // without rebuilding it.
        configYML = new YMLConfig(plugin, "custommessages.yml", getFolder(), ConfigType.IN_JAR);
        configYML.create();
        config = configYML.getConfig();

        // Without this registration none of the @EventHandler methods below would ever be called.
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @Override
    public void onReload() {
        // Uses the configYML set in onEnable, so calling this before onEnable throws a
        // NullPointerException.
        config = configYML.getConfig();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // firstJoin broadcasts on its own and leaves the event's join message alone, so a
        // first-time player gets both the first-join broadcast and the normal join message.
        firstJoin(event);
        join(event);
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent event) {
        leave(event);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        // death changes the public death message, and deathcoords then sends a separate message to
        // the dead player only.
        death(event);
        deathcoords(event);
    }

    private void firstJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Only a player with no earlier play gets the first-join broadcast.
        if (player.hasPlayedBefore()) return;

        String message = config.getString("joinfirst");
        // Unlike join, a missing key here only skips the broadcast, since there is no event
        // message to clear.
        if (message == null) return;

        // Applies colour and magic codes, allows resets, fills the player placeholders and both
        // PlaceholderAPI hooks, and build() returns the finished text. The other helpers repeat
        // the same chain.
        MessageFormatter formatter = new MessageFormatter(message);
        formatter.addColor();
        formatter.addMagic();
        formatter.allowReset(true);
        formatter.replacePlayer(player);
        formatter.hookPlaceholderAPIClip(player);
        formatter.hookPlaceholderAPIMaxim(player);
        Bukkit.broadcastMessage(formatter.build());
    }

    private void join(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        String message = config.getString("join");
        if (message == null) {
            // A missing "join" key removes the join message entirely.
            event.setJoinMessage(null);
            return;
        }
        // "def" or "default" keeps the server's own message
        if (message.equalsIgnoreCase("def") || message.equalsIgnoreCase("default")) return;

        MessageFormatter formatter = new MessageFormatter(message);
        formatter.addColor();
        formatter.addMagic();
        formatter.allowReset(true);
        formatter.replacePlayer(player);
        formatter.hookPlaceholderAPIClip(player);
        formatter.hookPlaceholderAPIMaxim(player);
        event.setJoinMessage(formatter.build());
    }

    private void leave(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        String message = config.getString("leave");
        if (message == null) {
            event.setQuitMessage(null);
            return;
        }
        // "def" or "default" keeps the server's own message
        if (message.equalsIgnoreCase("def") || message.equalsIgnoreCase("default")) return;

        MessageFormatter formatter = new MessageFormatter(message);
        formatter.addColor();
        formatter.addMagic();
        formatter.allowReset(true);
        formatter.replacePlayer(player);
        formatter.hookPlaceholderAPIClip(player);
        formatter.hookPlaceholderAPIMaxim(player);
        event.setQuitMessage(formatter.build());
    }

    private void death(PlayerDeathEvent event) {
        Player player = event.getEntity();

        String message;
        // A death with no killing player reads "death.other", and a player kill reads
        // "death.player".
        if (player.getKiller() == null)
            message = config.getString("death.other");
        else
            message = config.getString("death.player");
        if (message == null) {
            event.setDeathMessage(null);
            return;
        }
        // "def" or "default" keeps the server's own message
        if (message.equalsIgnoreCase("def") || message.equalsIgnoreCase("default")) return;

        MessageFormatter formatter = new MessageFormatter(message);
        formatter.addColor();
        formatter.addMagic();
        formatter.allowReset(true);
        formatter.replacePlayer(player);
        formatter.hookPlaceholderAPIClip(player);
        formatter.hookPlaceholderAPIMaxim(player);
        // Only a player kill has a killer name to put in for %killer%.
        if (player.getKiller() != null)
            formatter.customPlaceholder("%killer%", player.getKiller().getName());

        event.setDeathMessage(formatter.build());
    }

    private void deathcoords(PlayerDeathEvent event) {
        Player player = event.getEntity();

        String message = config.getString("deathcoords");
        // A missing "deathcoords" key only skips the coordinates; the death message stays as
        // death() set it.
        if (message == null) {
            return;
        }

        MessageFormatter formatter = new MessageFormatter(message);
        formatter.addColor();
        formatter.addMagic();
        formatter.allowReset(true);
        formatter.replacePlayer(player);
        formatter.hookPlaceholderAPIClip(player);
        formatter.hookPlaceholderAPIMaxim(player);
        if (player.getKiller() != null)
            formatter.customPlaceholder("%killer%", player.getKiller().getName());

        // No "def" or "default" case exists here, so any text under the key is sent to the dead
        // player.
        player.sendMessage(formatter.build());
    }

}
