/*
 * Keeps one cached PlayerData per player UUID, each backed by a YAML file named after the UUID in
 * the plugin's Punishment folder and holding the player's mute flag and mute expiry. getPlayerData
 * returns the cached object or constructs one, which creates the file if needed, parses it and
 * registers itself in the static map. save writes the fields back, and unload saves and then drops
 * the cache entry.
 */
package be.melteria.serverapi.core.handler.playerdata;

import be.melteria.serverapi.core.ServerAPI;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerData {

    private static File folder;
    private static Map<UUID, PlayerData> players = new HashMap<>();

    public boolean PUNISHEMENT_MUTED;
    public long PUNISHEMENT_MUTED_UNTIL;

    private UUID uuid;
    private File file;
    private FileConfiguration data;

    /**
     * Registers itself in players before load(), so getPlayerData finds it from then on; it also
     * reassigns the shared static folder on every construction.
     */
    PlayerData(UUID uuid) {
        // Apart from the API's Playerdata folder, whose files have the same names.
        folder = new File(ServerAPI.getInstance().getDataFolder(), "Punishment");
        folder.mkdirs();
        this.uuid = uuid;
        file = new File(folder, uuid.toString() + ".yml");
        createFile();
        data = YamlConfiguration.loadConfiguration(file);
        players.put(uuid, this);
        load();
    }

    public static PlayerData getPlayerData(UUID uuid) {
        if (!players.containsKey(uuid)) {
            return new PlayerData(uuid);
        }
        return players.get(uuid);
    }

    public void load() {
        PUNISHEMENT_MUTED = data.getBoolean("Punishement.Mute.Enabled", false);
        // Without stored values the player reads as unmuted with expiry -1.
        PUNISHEMENT_MUTED_UNTIL = data.getLong("Punishement.Mute.Until", -1);
    }

    public void save() {
        data.set("Punishement.Mute.Enabled", PUNISHEMENT_MUTED);
        data.set("Punishement.Mute.Until", PUNISHEMENT_MUTED_UNTIL);
        try {
            data.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void unload() {
        save();
        // After removal, the next getPlayerData rereads the file, which is why save() runs first
        // so mute changes made in memory are not lost.
        players.remove(uuid);
    }

    private void createFile() {
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public UUID getUUID() {
        return uuid;
    }

}
