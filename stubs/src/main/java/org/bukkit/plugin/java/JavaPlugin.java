// Stand-in for the Bukkit API's JavaPlugin: the base class of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.logging.*;
import org.bukkit.Server;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private ClassLoader classLoader;
    private Logger logger;
    private volatile boolean enabled;

    public final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.classLoader = loader;
        final String prefix = "[" + description.getName() + "] ";
        final SimpleFormatter formatter = new SimpleFormatter();
        this.logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override public void publish(LogRecord record) {
                // Records go straight to standard output with the name prefix, not through the
                // server's logger as with Bukkit's PluginLogger.
                System.out.println(prefix + formatter.formatMessage(record));
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(System.out);
                }
            }

            @Override public void flush() { }
            @Override public void close() { }
        });
    }

    public void onLoad() { }
    public void onEnable() { }
    public void onDisable() { }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                try {
                    onEnable();
                } catch (Throwable t) {
                    // Bukkit's JavaPlugin leaves the plugin marked enabled when onEnable throws,
                    // while this stub sets it back to disabled before rethrowing.
                    this.enabled = false;
                    throw t;
                }
            } else {
                onDisable();
            }
        }
    }

    @Override public final boolean isEnabled() { return enabled; }
    @Override public final String getName() { return description.getName(); }
    @Override public final PluginDescriptionFile getDescription() { return description; }
    @Override public final File getDataFolder() { return dataFolder; }
    @Override public final Server getServer() { return server; }
    @Override public Logger getLogger() { return logger; }

    public InputStream getResource(String filename) {
        URL url = classLoader.getResource(filename);
        if (url == null) {
            return null;
        }
        try {
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }
}
