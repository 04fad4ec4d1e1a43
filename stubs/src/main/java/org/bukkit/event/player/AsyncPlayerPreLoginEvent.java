// Stand-in for the Bukkit API's AsyncPlayerPreLoginEvent.
package org.bukkit.event.player;

import java.net.InetAddress;
import java.util.UUID;
import org.bukkit.event.Event;

public class AsyncPlayerPreLoginEvent extends Event {
    private final String name;
    private final InetAddress address;
    private final UUID uniqueId;
    private Result result = Result.ALLOWED;
    private String message = "";

    public enum Result {
        ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER
    }

    public AsyncPlayerPreLoginEvent(String name, InetAddress ipAddress, UUID uniqueId) {
        this.name = name;
        this.address = ipAddress;
        this.uniqueId = uniqueId;
    }

    public String getName() { return name; }
    public InetAddress getAddress() { return address; }
    public UUID getUniqueId() { return uniqueId; }
    public Result getLoginResult() { return result; }
    public String getKickMessage() { return message; }

    public void disallow(Result result, String message) {
        this.result = result;
        this.message = message;
    }
}
