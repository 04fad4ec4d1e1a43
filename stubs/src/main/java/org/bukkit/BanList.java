// Stand-in for the Bukkit API's BanList, kept in memory; expired bans are dropped when looked up.
package org.bukkit;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A class here; Bukkit's BanList is an interface, and this one lacks isBanned.
 */
public class BanList {
    public enum Type { NAME, IP }

    private final Map<String, BanEntry> entries = new ConcurrentHashMap<String, BanEntry>();

    public BanEntry getBanEntry(String target) {
        String key = target.toLowerCase(Locale.ENGLISH);
        BanEntry entry = entries.get(key);
        if (entry != null && entry.getExpiration() != null && !entry.getExpiration().after(new Date())) {
            entries.remove(key, entry);
            return null;
        }
        return entry;
    }

    public BanEntry addBan(String target, String reason, Date expires, String source) {
        BanEntry entry = new BanEntry(target, reason, expires, source);
        entries.put(target.toLowerCase(Locale.ENGLISH), entry);
        return entry;
    }

    public Set<BanEntry> getBanEntries() { return new LinkedHashSet<BanEntry>(entries.values()); }
    public void pardon(String target) { entries.remove(target.toLowerCase(Locale.ENGLISH)); }
}
