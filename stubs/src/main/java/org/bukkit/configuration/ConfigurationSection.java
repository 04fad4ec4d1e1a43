// Stand-in for the Bukkit API's ConfigurationSection (doing MemorySection's work): dotted paths.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            keys.add(entry.getKey());
            if (deep && entry.getValue() instanceof ConfigurationSection) {
                for (String sub : ((ConfigurationSection) entry.getValue()).getKeys(true)) {
                    keys.add(entry.getKey() + "." + sub);
                }
            }
        }
        return keys;
    }

    public boolean contains(String path) { return get(path) != null; }
    public Object get(String path) { return get(path, null); }

    public Object get(String path, Object def) {
        if (path.isEmpty()) {
            return this;
        }
        int dot = path.indexOf('.');
        if (dot < 0) {
            Object value = map.get(path);
            return value == null ? def : value;
        }
        Object section = map.get(path.substring(0, dot));
        return section instanceof ConfigurationSection
                ? ((ConfigurationSection) section).get(path.substring(dot + 1), def) : def;
    }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) {
                map.remove(path);
            } else {
                map.put(path, value);
            }
            return;
        }
        String key = path.substring(0, dot);
        Object section = map.get(key);
        if (!(section instanceof ConfigurationSection)) {
            if (value == null) {
                return;
            }
            section = createSection(key);
        }
        ((ConfigurationSection) section).set(path.substring(dot + 1), value);
    }

    public ConfigurationSection createSection(String path) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String key = path.substring(0, dot);
            Object section = map.get(key);
            if (!(section instanceof ConfigurationSection)) {
                section = createSection(key);
            }
            return ((ConfigurationSection) section).createSection(path.substring(dot + 1));
        }
        ConfigurationSection section = new ConfigurationSection();
        map.put(path, section);
        return section;
    }

    public String getString(String path) { return getString(path, null); }

    public String getString(String path, String def) {
        Object value = get(path, def);
        return value == null ? def : value.toString();
    }

    public int getInt(String path) { return getInt(path, 0); }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public boolean getBoolean(String path) { return getBoolean(path, false); }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public long getLong(String path) { return getLong(path, 0); }

    public long getLong(String path, long def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    public double getDouble(String path) { return getDouble(path, 0); }

    public double getDouble(String path, double def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }

    public List<?> getList(String path) { return getList(path, null); }

    public List<?> getList(String path, List<?> def) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : def;
    }

    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<String>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object o : list) {
                // Any Number is kept here, so a BigInteger from YAML becomes a string, unlike
                // Bukkit, which keeps only strings and primitive wrapper values.
                if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) {
                    result.add(String.valueOf(o));
                }
            }
        }
        return result;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

}
