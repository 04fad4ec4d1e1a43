// Stand-in for the Bukkit API's Messenger: the plugin channels each plugin registered.
package org.bukkit.plugin.messaging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Messenger {
    private final List<Object[]> outgoing = new CopyOnWriteArrayList<Object[]>();
    private final List<Object[]> incoming = new CopyOnWriteArrayList<Object[]>();

    private static String check(String channel) {
        if (channel == null || channel.isEmpty() || channel.length() > 20) {
            throw new IllegalArgumentException("Channel name must be 1 to 20 characters: " + channel);
        }
        return channel;
    }

    private static void remove(List<Object[]> list, Plugin plugin, String channel, Object listener) {
        for (Object[] entry : list) {
            if (entry[0] == plugin && (channel == null || entry[1].equals(channel))
                    && (listener == null || entry[2] == listener)) {
                list.remove(entry);
            }
        }
    }

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        if (!isOutgoingChannelRegistered(plugin, check(channel))) {
            outgoing.add(new Object[] {plugin, channel});
        }
    }

    public void unregisterOutgoingPluginChannel(Plugin plugin, String channel) {
        remove(outgoing, plugin, check(channel), null);
    }

    public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        // Bukkit throws on a registration that already exists, while this stub adds a duplicate
        // that is then called twice per message.
        incoming.add(new Object[] {plugin, check(channel), listener});
    }

    public void unregisterIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        remove(incoming, plugin, check(channel), listener);
    }

    public void unregisterAll(Plugin plugin) {
        remove(outgoing, plugin, null, null);
        remove(incoming, plugin, null, null);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        for (Object[] entry : outgoing) {
            if (entry[0] == plugin && entry[1].equals(channel)) {
                return true;
            }
        }
        return false;
    }

    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        for (Object[] entry : incoming) {
            // Bukkit catches and logs a listener's exception and goes on, while here it propagates
            // and later listeners are skipped.
            if (entry[1].equals(check(channel))) {
                ((PluginMessageListener) entry[2]).onPluginMessageReceived(channel, source, message);
            }
        }
    }
}
