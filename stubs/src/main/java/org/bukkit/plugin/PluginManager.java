// Stand-in for the Bukkit API's PluginManager: loads and enables plugins, calls their listeners.
package org.bukkit.plugin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager {
    private final Server server;
    private final List<Plugin> plugins = new CopyOnWriteArrayList<Plugin>();
    private final List<PluginClassLoader> loaders = new CopyOnWriteArrayList<PluginClassLoader>();

    public PluginManager(Server server) { this.server = server; }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    /** Loads the plugin jars of a folder, each after the plugins named in its depend and softdepend. */
    public void loadPlugins(File directory) {
        File[] jars = directory.isDirectory() ? directory.listFiles((dir, name) -> name.endsWith(".jar")) : new File[0];
        Arrays.sort(jars);
        Map<File, PluginDescriptionFile> pending = new LinkedHashMap<File, PluginDescriptionFile>();
        for (File jar : jars) {
            try (JarFile file = new JarFile(jar)) {
                ZipEntry entry = file.getEntry("plugin.yml");
                if (entry == null) {
                    throw new IllegalArgumentException(jar + " does not contain plugin.yml");
                }
                try (InputStream in = file.getInputStream(entry)) {
                    pending.put(jar, new PluginDescriptionFile(in));
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("Could not load " + jar);
                e.printStackTrace();
            }
        }
        // A plugin waits only for pending plugins, so it still loads when a depend entry names a
        // plugin that is absent or failed to load. Bukkit reports an unknown dependency and skips
        // it. When every pending plugin waits, as in a cycle, the first in file order is taken.
        while (!pending.isEmpty()) {
            File next = pending.keySet().iterator().next();
            for (Map.Entry<File, PluginDescriptionFile> entry : pending.entrySet()) {
                if (!waits(entry.getValue(), pending.values())) {
                    next = entry.getKey();
                    break;
                }
            }
            PluginDescriptionFile description = pending.remove(next);
            try {
                loadPlugin(description, new File(directory, description.getName()), new PluginClassLoader(next));
            } catch (IOException | RuntimeException e) {
                System.err.println("Could not load " + next);
                e.printStackTrace();
            }
        }
    }

    private static boolean waits(PluginDescriptionFile description, Collection<PluginDescriptionFile> pending) {
        for (PluginDescriptionFile other : pending) {
            if (description.getDepend().contains(other.getName())
                    || description.getSoftDepend().contains(other.getName())) {
                return true;
            }
        }
        return false;
    }

    // As Bukkit's plugin class loaders: a class that a plugin's jar lacks is looked up in the other plugins' jars.
    private final class PluginClassLoader extends URLClassLoader {
        PluginClassLoader(File file) throws IOException {
            super(new URL[] {file.toURI().toURL()}, PluginManager.class.getClassLoader());
            loaders.add(this);
        }

        Class<?> findOwnClass(String name) throws ClassNotFoundException {
            synchronized (getClassLoadingLock(name)) {
                Class<?> found = findLoadedClass(name);
                return found != null ? found : super.findClass(name);
            }
        }

        @Override protected Class<?> findClass(String name) throws ClassNotFoundException {
            try {
                return findOwnClass(name);
            } catch (ClassNotFoundException e) {
                for (PluginClassLoader other : loaders) {
                    try {
                        if (other != this) {
                            return other.findOwnClass(name);
                        }
                    } catch (ClassNotFoundException ignored) {
                        // not in that plugin either
                    }
                }
                throw e;
            }
        }
    }

    public JavaPlugin loadPlugin(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
        if (getPlugin(description.getName()) != null) {
            throw new IllegalArgumentException("Plugin " + description.getName() + " is already loaded");
        }
        JavaPlugin plugin;
        try {
            plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot instantiate " + description.getMain(), e);
        }
        plugin.init(server, description, dataFolder, loader);
        plugins.add(plugin);
        plugin.onLoad();
        return plugin;
    }

    /** A plugin whose onEnable throws is reported and left disabled. */
    public void enablePlugin(Plugin plugin) {
        // Unlike Bukkit, no PluginEnableEvent or PluginDisableEvent is fired here or in
        // disablePlugin.
        if (setEnabled(plugin, true) && !plugin.isEnabled()) {
            release(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (setEnabled(plugin, false)) {
            release(plugin);
        }
    }

    private void release(Plugin plugin) {
        server.getScheduler().cancelTasks(plugin);
        server.getServicesManager().unregisterAll(plugin);
        server.getMessenger().unregisterAll(plugin);
        HandlerList.unregisterAll(plugin);
    }

    private static boolean setEnabled(Plugin plugin, boolean enabled) {
        if (plugin.isEnabled() == enabled) {
            return false;
        }
        try {
            ((JavaPlugin) plugin).setEnabled(enabled);
        } catch (Throwable t) {
            System.err.println("Error occurred while " + (enabled ? "enabling " : "disabling ") + plugin.getName());
            t.printStackTrace();
        }
        return true;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            if (method.getAnnotation(EventHandler.class) == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                // Bukkit logs an invalid handler signature and skips that method, while this stub
                // throws, so methods of the listener not yet reached stay unregistered.
                throw new IllegalArgumentException(method + " is not a valid event handler");
            }
            HandlerList.register(plugin, listener, method);
        }
    }

    /**
     * Bukkit refuses a synchronous event fired off the main thread, while this stub calls the
     * handlers on any thread.
     */
    public void callEvent(Event event) { HandlerList.call(event); }
}
