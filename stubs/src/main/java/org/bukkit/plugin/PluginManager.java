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

    public Plugin loadPlugin(File file) {
        PluginDescriptionFile description;
        try (JarFile jar = new JarFile(file)) {
            ZipEntry entry = jar.getEntry("plugin.yml");
            if (entry == null) {
                throw new IllegalArgumentException(file + " does not contain plugin.yml");
            }
            try (InputStream in = jar.getInputStream(entry)) {
                description = new PluginDescriptionFile(in);
            }
            ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
            return loadPlugin(description, new File(file.getAbsoluteFile().getParentFile(), description.getName()),
                    loader);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + file, e);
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

    public void enablePlugin(Plugin plugin) { setEnabled(plugin, true); }

    public void disablePlugin(Plugin plugin) {
        if (setEnabled(plugin, false)) {
            server.getScheduler().cancelTasks(plugin);
            server.getServicesManager().unregisterAll(plugin);
            server.getMessenger().unregisterAll(plugin);
            HandlerList.unregisterAll(plugin);
        }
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
                throw new IllegalArgumentException(method + " is not a valid event handler");
            }
            HandlerList.register(plugin, listener, method);
        }
    }

    public void callEvent(Event event) { HandlerList.call(event); }
}
