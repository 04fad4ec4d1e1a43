// Stand-in for the Bukkit API's RegisteredServiceProvider.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final Plugin plugin;
    private final T provider;
    private final ServicePriority priority;

    public RegisteredServiceProvider(T provider, ServicePriority priority, Plugin plugin) {
        this.plugin = plugin;
        this.provider = provider;
        this.priority = priority;
    }

    public Plugin getPlugin() { return plugin; }
    public T getProvider() { return provider; }
    public ServicePriority getPriority() { return priority; }
}
