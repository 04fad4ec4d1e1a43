package be.melteria.serverapi;

import be.melteria.serverapi.core.ServerAPI;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Starts the stand-in server in a new folder and loads the plugin from the test classpath, with the
 * plugin.yml the host reads from its jar. Each test class runs in a JVM of its own.
 */
public final class TestServer {

    public static CraftServer server;
    public static ServerAPI plugin;

    /** Loads the plugin without enabling it, so settings files can be written first. */
    public static ServerAPI load() throws IOException {
        // A fresh temporary folder on every call keeps settings and data from earlier calls out of
        // the test.
        File folder = Files.createTempDirectory("server").toFile();
        server = new CraftServer(folder);
        PluginDescriptionFile description = new PluginDescriptionFile(TestServer.class.getResourceAsStream("/plugin.yml"));
        // The data folder is plugins/ServerAPI inside the server folder; standIn puts other
        // plugins beside it.
        plugin = (ServerAPI) server.loadPlugin(description, new File(folder, "plugins/ServerAPI"), TestServer.class.getClassLoader());
        return plugin;
    }

    /**
     * Enables right away, so only settings files already present are read.
     */
    public static ServerAPI start() throws IOException {
        load();
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    /** Writes a file under the plugin's data folder, e.g. write("Settings/modules.yml", "test: true"). */
    public static File write(String path, String content) throws IOException {
        // Requires load() or start() first; the path is relative to plugins/ServerAPI.
        File file = new File(plugin.getDataFolder(), path);
        // Lets nested paths such as Settings/modules.yml be written before the plugin has made its
        // folders.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Loads and enables a stand-in of a plugin that this one hooks, such as Vault. */
    public static JavaPlugin standIn(String name, Class<? extends JavaPlugin> main) {
        // Requires load() first, because the folder is taken from the plugin's data folder.
        JavaPlugin standIn = server.loadPlugin(new PluginDescriptionFile(name, "1.0", main.getName()), new File(plugin.getDataFolder().getParentFile(), name), TestServer.class.getClassLoader());
        server.getPluginManager().enablePlugin(standIn);
        return standIn;
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }
}
