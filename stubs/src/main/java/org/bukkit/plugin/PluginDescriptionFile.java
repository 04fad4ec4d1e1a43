// Stand-in for the Bukkit API's PluginDescriptionFile: what plugin.yml says about a plugin.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        this.name = pluginName;
        this.version = pluginVersion;
        this.main = mainClass;
    }

    public PluginDescriptionFile(InputStream stream) {
        Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        if (!(loaded instanceof Map)) {
            throw new IllegalArgumentException("plugin.yml is not a map");
        }
        Map<?, ?> map = (Map<?, ?>) loaded;
        this.name = required(map, "name");
        this.version = required(map, "version");
        this.main = required(map, "main");
    }

    private static String required(Map<?, ?> map, String key) {
        if (map.get(key) == null) {
            throw new IllegalArgumentException(key + " is not defined in plugin.yml");
        }
        return String.valueOf(map.get(key));
    }

    public String getName() { return name; }
    public String getVersion() { return version; }
    public String getMain() { return main; }
}
