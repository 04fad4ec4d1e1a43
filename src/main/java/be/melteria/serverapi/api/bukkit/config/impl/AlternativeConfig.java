package be.melteria.serverapi.api.bukkit.config.impl;

import be.melteria.serverapi.api.bukkit.config.Config;
import be.melteria.serverapi.api.bukkit.config.ConfigType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * <p>
 * Create a configuration from an unsupported format
 *
 * @apiNote Bukkit specific
 * @category Bukkit, Config
 */
public class AlternativeConfig extends Config {

	/**
	 * Make a new instance of this alternative configuration
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param alternativeConfig The (alternative) configuration file belonging to this instance (is an File object)
	 * @param type			The ConfigType where this configuration is generated from
	 * @param injarName		The name of this configuration in the jar (this will only be used when the ConfigType is in jar)
	 */
	public AlternativeConfig(JavaPlugin plugin, File alternativeConfig, ConfigType type, String injarName) {
		// The injarName is passed on unchanged, unlike YMLConfig, which adds a ".yml" suffix.
		super(plugin, alternativeConfig, type, injarName);
	}

	/**
	 * Make a new instance of this alternative configuration
	 * 
	 * @param plugin			The plugin which creates this configuration object
	 * @param alternativeConfig The (alternative) configuration file belonging to this instance (is an File object)
	 * @param type				The ConfigType where this configuration is generated from
	 */
	public AlternativeConfig(JavaPlugin plugin, File alternativeConfig, ConfigType type) {
		// The name inside the jar becomes the file's own name.
		super(plugin, alternativeConfig, type);
	}

	/**
	 * Make a new instance of this alternative configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin			The plugin which creates this configuration object
	 * @param alternativeConfig The (alternative) configuration file belonging to this instance (is an File object)
	 */
	public AlternativeConfig(JavaPlugin plugin, File alternativeConfig) {
		// The type becomes NEW, so a missing file is created empty.
		super(plugin, alternativeConfig);
	}

	/**
	 * Make a new instance of this alternative configuration
	 * 
	 * @param plugin			The plugin which creates this configuration object
	 * @param alternativeConfig The name of this alternative configuration file
	 * @param folder			The folder in which this configuration file will be located
	 * @param type				The ConfigType where this configuration is generated from
	 * @param injarName			The name of this configuration file in the jar (this will only be used when the ConfigType is in jar)
	 */
	public AlternativeConfig(JavaPlugin plugin, String alternativeConfig, File folder, ConfigType type, String injarName) {
		// The file is resolved as folder/alternativeConfig, and its parent folders are created if
		// missing.
		super(plugin, alternativeConfig, folder, type, injarName);
	}

	/**
	 * Make a new instance of this alternative configuration
	 * <p>
	 * Note: the inJarName will be the name of the file
	 * 
	 * @param plugin			The plugin which creates this configuration object
	 * @param alternativeConfig The name of this alternative configuration file
	 * @param folder			The folder in which this configuration file will be located
	 * @param type				The ConfigType where this configuration is generated from
	 */
	public AlternativeConfig(JavaPlugin plugin, String alternativeConfig, File folder, ConfigType type) {
		super(plugin, alternativeConfig, folder, type);
	}

	/**
	 * Make a new instance of this alternative configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin			The plugin which creates this configuration object
	 * @param alternativeConfig The name of this alternative configuration file
	 * @param folder			The folder in which this configuration file will be located
	 */
	public AlternativeConfig(JavaPlugin plugin, String alternativeConfig, File folder) {
		super(plugin, alternativeConfig, folder);
	}

	/**
	 * Make a new instance of this alternative configuration
	 * 
	 * @param plugin			The plugin which creates this configuration object
	 * @param alternativeConfig The name of this alternative configuration file
	 * @param type				The ConfigType where this configuration is generated from
	 * @param injarName			The name of this configuration file in the jar (this will only be used when the ConfigType is in jar)
	 */
	public AlternativeConfig(JavaPlugin plugin, String alternativeConfig, ConfigType type, String injarName) {
		// With no folder given, the file is placed in the plugin's data folder.
		super(plugin, alternativeConfig, type, injarName);
	}

	/**
	 * Make a new instance of this alternative configuration
	 * <p>
	 * Note: the inJarName will be the name of the file
	 * 
	 * @param plugin			The plugin which creates this configuration object
	 * @param alternativeConfig The name of this alternative configuration file
	 * @param type				The ConfigType where this configuration is generated from
	 */
	public AlternativeConfig(JavaPlugin plugin, String alternativeConfig, ConfigType type) {
		super(plugin, alternativeConfig, type);
	}

	/**
	 * Make a new instance of this alternative configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin			The plugin which creates this configuration object
	 * @param alternativeConfig The name of this alternative configuration file
	 */
	public AlternativeConfig(JavaPlugin plugin, String alternativeConfig) {
		super(plugin, alternativeConfig);
	}

	/**
	 * An empty method
	 * <p>
	 * Nothing is saved because this is an alternative configuration
	 * 
	 * @return				This configuration instance
	 */
	@Override
	public AlternativeConfig save() {
		return this;
	}

	/**
	 * Get all the lines from the configuration file
	 * 
	 * @return				The lines of this alternative configuration file
	 */
	public List<String> getLines() {
		try {
			// The file is read again on every call and nothing is cached, so each call sees the
			// current contents.
			BufferedReader reader = new BufferedReader(new FileReader(file));
			try {
				List<String> lines = new ArrayList<String>();
				String line;

				// Line terminators are stripped; an empty file gives an empty list.
				while ((line = reader.readLine()) != null) {
					lines.add(line);
				}

				return lines;
			} finally {
				// The reader is closed in finally, so it is released even when readLine throws.
				reader.close();
			}
		} catch (IOException ex) {
			plugin.getLogger().log(Level.SEVERE, ex.getMessage(), ex);
			// On a read failure the error is logged and an immutable empty list is returned;
			// callers cannot add to it.
			return Collections.emptyList();
		}
	}

}
