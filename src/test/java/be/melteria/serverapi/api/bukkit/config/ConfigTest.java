/*
 * Checks YMLConfig and AlternativeConfig against one plugin enabled for the whole class. It covers
 * copying a jar resource into a folder, saving, reloading, recreating and deleting a file, and
 * reading plain text files as lines.
 */
package be.melteria.serverapi.api.bukkit.config;

import static org.junit.jupiter.api.Assertions.*;

import be.melteria.serverapi.TestServer;
import be.melteria.serverapi.api.bukkit.config.impl.*;
import be.melteria.serverapi.core.ServerAPI;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.*;

class ConfigTest {

    static ServerAPI plugin;

    @BeforeAll
    static void start() throws Exception {
        plugin = TestServer.start();
    }

    @Test
    void copiesKeepsReloadsSavesAndDeletesConfigs() throws Exception {
        File folder = new File(plugin.getDataFolder(), "lib/yml");
        YMLConfig yml = new YMLConfig(plugin, "commands", folder, ConfigType.IN_JAR);
        File file = new File(folder, "commands.yml");
        byte[] jar = plugin.getResource("commands.yml").readAllBytes();
        // The copy on disk matches the jar resource byte for byte.
        assertArrayEquals(jar, Files.readAllBytes(file.toPath()));
        assertEquals("Shows the server rules", yml.getConfig().getString("rules.description"));

        yml.getConfig().set("rules.description", "Saved");
        yml.save();
        yml.getConfig().set("rules.description", "Unsaved");
        yml.reload();
        assertEquals("Saved", yml.getConfig().getString("rules.description"));
        // A name ending in .yml finds the same file as the bare name.
        assertEquals("Saved", new YMLConfig(plugin, "commands.yml", folder, ConfigType.IN_JAR).getConfig().getString("rules.description"));
        // create(true) overwrites the saved edit with the jar copy again.
        yml.create(true);
        assertArrayEquals(jar, Files.readAllBytes(file.toPath()));
        yml.delete();
        assertFalse(file.exists());
        // A name with no jar resource gives an empty config and writes no file.
        assertTrue(new YMLConfig(plugin, "missing", folder, ConfigType.IN_JAR).getConfig().getKeys(true).isEmpty());
        assertFalse(new File(folder, "missing.yml").exists());

        // With only a path there is no jar source, so create(true) below resets the file to empty.
        YMLConfig data = new YMLConfig(plugin, "lib/data");
        data.getConfig().set("a.b", 2);
        data.save().reload();
        assertEquals(2, data.getConfig().getInt("a.b"));
        data.create(true);
        data.reload();
        assertTrue(data.getConfig().getKeys(true).isEmpty());
    }

    @Test
    void readsLinesOfOtherFiles() throws Exception {
        AlternativeConfig notes = new AlternativeConfig(plugin, "lib/notes.txt");
        assertTrue(notes.getLines().isEmpty());
        TestServer.write("lib/notes.txt", "a\nb\n");
        // The file is written outside the config, yet after save the two lines read back, and the
        // trailing newline adds no empty line.
        assertEquals(Arrays.asList("a", "b"), notes.save().getLines());
        assertEquals(Arrays.asList("a", "b"), new AlternativeConfig(plugin, "lib/notes.txt").getLines());
        notes.delete();
        assertTrue(notes.getLines().isEmpty());

        AlternativeConfig copy = new AlternativeConfig(plugin, "copy.txt", new File(plugin.getDataFolder(), "lib"), ConfigType.IN_JAR, "commands.yml");
        // Index 2 being rules: shows the content comes from commands.yml, even though the file is
        // named copy.txt.
        assertEquals("rules:", copy.getLines().get(2));
    }
}
