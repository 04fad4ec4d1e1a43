// Stand-in for the Bukkit API's BanEntry.
package org.bukkit;

import java.util.Date;

/**
 * A class here; in Bukkit an interface, with setters and save().
 */
public class BanEntry {
    private final String target;
    private final String reason;
    private final Date expiration;
    private final String source;
    private final Date created = new Date();

    BanEntry(String target, String reason, Date expiration, String source) {
        this.target = target;
        this.reason = reason == null ? "Banned by an operator." : reason;
        this.expiration = expiration == null ? null : (Date) expiration.clone();
        this.source = source == null ? "(Unknown)" : source;
    }

    public String getTarget() { return target; }
    public Date getExpiration() { return expiration == null ? null : (Date) expiration.clone(); }
    public String getReason() { return reason; }
}
