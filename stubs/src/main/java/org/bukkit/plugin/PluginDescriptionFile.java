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
    private final List<String> depend;
    private final List<String> softDepend;

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        this.name = pluginName;
        this.version = pluginVersion;
        this.main = mainClass;
        this.depend = Collections.emptyList();
        this.softDepend = Collections.emptyList();
    }

    public PluginDescriptionFile(InputStream stream) {
        Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        // Bukkit throws InvalidDescriptionException and also rejects names with characters other
        // than letters, digits, spaces, underscores, dots and hyphens, while this stub throws
        // IllegalArgumentException and checks only that the keys are present.
        if (!(loaded instanceof Map)) {
            throw new IllegalArgumentException("plugin.yml is not a map");
        }
        Map<?, ?> map = (Map<?, ?>) loaded;
        this.name = required(map, "name");
        this.version = required(map, "version");
        this.main = required(map, "main");
        this.depend = names(map.get("depend"));
        this.softDepend = names(map.get("softdepend"));
    }

    private static List<String> names(Object value) {
        List<String> names = new ArrayList<String>();
        for (Object name : value == null ? Collections.emptyList() : (List<?>) value) {
            names.add(String.valueOf(name));
        }
        return names;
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
    public List<String> getDepend() { return depend; }
    public List<String> getSoftDepend() { return softDepend; }
}
