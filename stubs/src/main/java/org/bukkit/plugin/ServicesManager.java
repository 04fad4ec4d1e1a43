// Stand-in for the Bukkit API's ServicesManager: service providers by service class, best first.
package org.bukkit.plugin;

import java.util.*;
import java.util.concurrent.*;

public class ServicesManager {
    private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers =
            new ConcurrentHashMap<Class<?>, List<RegisteredServiceProvider<?>>>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        List<RegisteredServiceProvider<?>> list =
                providers.computeIfAbsent(service, c -> new CopyOnWriteArrayList<RegisteredServiceProvider<?>>());
        int index = 0;
        while (index < list.size() && list.get(index).getPriority().compareTo(priority) >= 0) {
            index++;
        }
        // Bukkit also fires a ServiceRegisterEvent here, while this stub fires none.
        list.add(index, new RegisteredServiceProvider<T>(provider, priority, plugin));
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        List<RegisteredServiceProvider<?>> list = providers.get(service);
        return list == null || list.isEmpty() ? null : (RegisteredServiceProvider<T>) list.get(0);
    }

    public void unregisterAll(Plugin plugin) {
        for (List<RegisteredServiceProvider<?>> list : providers.values()) {
            for (RegisteredServiceProvider<?> provider : list) {
                if (provider.getPlugin() == plugin) {
                    list.remove(provider);
                }
            }
        }
    }
}
