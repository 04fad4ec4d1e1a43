// Stand-in for the Bukkit API's Event.
package org.bukkit.event;

public abstract class Event {
    /**
     * The list comes from the class here, where Bukkit events must override this.
     */
    public HandlerList getHandlers() { return HandlerList.of(getClass()); }
    public String getEventName() { return getClass().getSimpleName(); }
}
