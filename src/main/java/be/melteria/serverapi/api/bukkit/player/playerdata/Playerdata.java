/*
 * Keeps per-player values from a YAML file named after the player's UUID in a shared folder, with
 * a typed in-memory cache per value kind. Getters fill the cache from the loaded configuration on
 * first use or when forced. Setters only change the cache, and save copies every cached value into
 * the configuration before writing the file. A static UUID map shares instances between lookups,
 * and setPlugin and setFolder fill static state that each new instance reads, so they run first.
 */
package be.melteria.serverapi.api.bukkit.player.playerdata;

import be.melteria.serverapi.api.bukkit.config.impl.YMLConfig;
import be.melteria.serverapi.api.bukkit.converter.Converter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Playerdata {

    private static File FOLDER = null;
    private static JavaPlugin PLUGIN = null;
    /**
     * Entries are only ever added, so an instance stays cached after its player leaves.
     */
    private static final Map<UUID, Playerdata> players = new HashMap<UUID, Playerdata>();
    private final UUID uuid;
    private final YMLConfig dataYML;
    private FileConfiguration data;
    /**
     * Each typed map caches values by config path; a value that was set but not saved lives only
     * here.
     */
    private final Map<String, String> stringdata = new HashMap<String, String>();
    private final Map<String, Boolean> booleandata = new HashMap<String, Boolean>();
    private final Map<String, Integer> integerdata = new HashMap<String, Integer>();
    private final Map<String, Long> longdata = new HashMap<String, Long>();
    private final Map<String, Double> doubledata = new HashMap<String, Double>();
    private final Map<String, List<String>> liststringdata = new HashMap<String, List<String>>();
    private final Map<String, Location> locationdata = new HashMap<String, Location>();

    public static void setPlugin(JavaPlugin plugin) {
        PLUGIN = plugin;
    }

    /**
     * Only the first call takes effect and returns true; later calls ignore the argument, only
     * make sure the existing folder exists, and return false.
     */
    public static boolean setFolder(File folder) {
        if (FOLDER != null) {
            if (!FOLDER.exists()) FOLDER.mkdirs();
            return false;
        }

        FOLDER = folder;
        if (!FOLDER.exists()) FOLDER.mkdirs();
        return true;
    }

    private Playerdata(UUID uuid, boolean save) {
        this.uuid = uuid;
        dataYML = new YMLConfig(PLUGIN, uuid.toString(), FOLDER);
        data = dataYML.getConfig();

        // With save false the instance is not cached, so a later lookup builds a fresh one that
        // won't see its unsaved values.
        if (save) players.put(uuid, this);
    }

    public static Playerdata getPlayerData(UUID uuid) {
        return getPlayerData(uuid, true);
    }

    /**
     * Returns the cached instance when one exists, whatever save is; otherwise builds one, caching
     * it only if save is true.
     */
    public static Playerdata getPlayerData(UUID uuid, boolean save) {
        if (!players.containsKey(uuid))
            return new Playerdata(uuid, save);
        return players.get(uuid);
    }

    public static Playerdata getPlayerData(OfflinePlayer player) {
        return getPlayerData(player, true);
    }

    public static Playerdata getPlayerData(OfflinePlayer player, boolean save) {
        UUID uuid = player.getUniqueId();
        if (!players.containsKey(uuid))
            return new Playerdata(uuid, save);
        return players.get(uuid);
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Rereads every cached path from the configuration, dropping unsaved set values; a path
     * missing from the file falls back to null, false or 0 rather than the default first passed to
     * the getter.
     */
    public void refresh() {
        stringdata.keySet().forEach(path -> getString(path, null, true));

        booleandata.keySet().forEach(path -> getBoolean(path, false, true));

        integerdata.keySet().forEach(path -> getInteger(path, 0, true));

        longdata.keySet().forEach(path -> getLong(path, 0, true));

        doubledata.keySet().forEach(path -> getDouble(path, 0, true));

        liststringdata.keySet().forEach(path -> getStringList(path, true));

        locationdata.keySet().forEach(path -> getLocation(path, null, true));
    }

    /**
     * Example: if the file holds Rank: vip, getString("Rank", null, false) caches and returns vip;
     * after setString("Rank", "mod") it returns mod, while force true rereads vip until save
     * writes mod out.
     */
    public String getString(String path, String def, boolean force) {
        if (force || !stringdata.containsKey(path)) {
            setString(path, data.getString(path, def));
        }

        return stringdata.get(path);
    }

    public void setString(String path, String value) {
        stringdata.put(path, value);
    }

    public boolean getBoolean(String path, boolean def, boolean force) {
        if (force || !booleandata.containsKey(path)) {
            setBoolean(path, data.getBoolean(path, def));
        }

        return booleandata.get(path);
    }

    public void setBoolean(String path, boolean value) {
        booleandata.put(path, value);
    }

    public int getInteger(String path, int def, boolean force) {
        if (force || !integerdata.containsKey(path)) {
            setInteger(path, data.getInt(path, def));
        }

        return integerdata.get(path);
    }

    public void setInteger(String path, int value) {
        integerdata.put(path, value);
    }

    public long getLong(String path, long def, boolean force) {
        if (force || !longdata.containsKey(path)) {
            setLong(path, data.getLong(path, def));
        }

        return longdata.get(path);
    }

    public void setDouble(String path, double value) {
        doubledata.put(path, value);
    }

    public double getDouble(String path, double def, boolean force) {
        if (force || !doubledata.containsKey(path)) {
            setDouble(path, data.getDouble(path, def));
        }

        return doubledata.get(path);
    }

    public void setLong(String path, long value) {
        longdata.put(path, value);
    }

    public List<String> getStringList(String path, boolean force) {
        if (force || !liststringdata.containsKey(path)) {
            setStringList(path, data.getStringList(path));
        }

        return liststringdata.get(path);
    }

    public void setStringList(String path, List<String> value) {
        liststringdata.put(path, value);
    }

    public Location getLocation(String path, Location def, boolean force) {
        if (force || !locationdata.containsKey(path)) {
            // The default is turned into a string so it can act as the config default, and
            // whichever string results is converted back into a Location.
            setLocation(path, Converter.stringToLocation(data.getString(path, Converter.locationToString(def))));
        }

        return locationdata.get(path);
    }

    public void setLocation(String path, Location value) {
        locationdata.put(path, value);
    }

    /**
     * Works on the configuration directly, bypassing the caches; a missing section is created in
     * memory so a section is returned.
     */
    public ConfigurationSection getSection(String path) {
        ConfigurationSection section = data.getConfigurationSection(path);
        if (section == null) {
            section = data.createSection(path);
        }

        return section;
    }

    public Object get(String path, Object def) {
        return data.get(path, def);
    }

    private void setValue(String path, Object value) {
        data.set(path, value);
    }

    /**
     * Maps are copied in a fixed order, so if one path sits in two maps the later one wins, with
     * locations last and stored as strings via Converter.
     */
    public void save() {
        stringdata.entrySet().forEach(entry -> setValue(entry.getKey(), entry.getValue()));
        booleandata.entrySet().forEach(entry -> setValue(entry.getKey(), entry.getValue()));
        integerdata.entrySet().forEach(entry -> setValue(entry.getKey(), entry.getValue()));
        longdata.entrySet().forEach(entry -> setValue(entry.getKey(), entry.getValue()));
        doubledata.entrySet().forEach(entry -> setValue(entry.getKey(), entry.getValue()));
        liststringdata.entrySet().forEach(entry -> setValue(entry.getKey(), entry.getValue()));
        locationdata.entrySet().forEach(entry -> setValue(entry.getKey(), Converter.locationToString(entry.getValue())));

        dataYML.save();
    }

    public static File getFolder() {
        return FOLDER;
    }

    /**
     * True for a cached instance even if no file has been written yet; otherwise checks for
     * <uuid>.yml in FOLDER.
     */
    public static boolean hasPlayerdata(UUID uuid) {
        if (players.containsKey(uuid))
            return true;

        File file = new File(FOLDER, uuid.toString() + ".yml");
        return file.exists();
    }

    /**
     * Builds one instance per .yml file in FOLDER with save false, so cached instances are reused
     * but the others are not added to the cache.
     */
    public static List<Playerdata> getPlayerDatas() {
        List<Playerdata> data = new ArrayList<Playerdata>();

        File[] files = FOLDER.listFiles();

        for (File file : files) {
            if (file.isFile()) {
                if (file.getName().endsWith(".yml")) {
                    // The name without .yml must parse as a UUID; otherwise UUID.fromString throws
                    // and the listing stops.
                    UUID uuid = UUID.fromString(file.getName().replace(".yml", ""));
                    data.add(getPlayerData(uuid, false));
                }
            }
        }

        return data;
    }
}
