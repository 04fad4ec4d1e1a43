package be.melteria.serverapi.api.bukkit.config.impl;

import be.melteria.serverapi.api.bukkit.config.Config;
import be.melteria.serverapi.api.bukkit.config.ConfigType;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * <p>
 * Bukkit implementation of the configuration class
 *
 * @apiNote Bukkit specific
 * @category Bukkit, Config
 */
public class YMLConfig extends Config {

	/**
	 * Assigned by reload() in each constructor after super() returns, so it is null while the base
	 * constructor runs create().
	 */
	private FileConfiguration config;

	/**
	 * Make a new instance of this yaml configuration
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param ymlConfig  	The configuration file belonging to this instance (is an File object)
	 * @param type		 	The ConfigType where this configuration is generated from
	 * @param injarName		The name of this configuration file in the jar (this will only be used when the ConfigType is in jar)
	 */
	public YMLConfig(JavaPlugin plugin, File ymlConfig, ConfigType type, String injarName) {
		// Only the jar name gets the ".yml" suffix here; the given File is used as it is.
		super(plugin, ymlConfig, type, checkString(injarName));
		reload();
	}

	/**
	 * Make a new instance of this yaml configuration
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param ymlConfig 	The configuration file belonging to this instance (is an File object)
	 * @param type			The ConfigType where this configuration is generated from
	 */
	public YMLConfig(JavaPlugin plugin, File ymlConfig, ConfigType type) {
		super(plugin, ymlConfig, type);
		reload();
	}

	/**
	 * Make a new instance of this yaml configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param ymlConfig 	The configuration file belonging to this instance (is an File object)
	 */
	public YMLConfig(JavaPlugin plugin, File ymlConfig) {
		super(plugin, ymlConfig);
		reload();
	}

	/**
	 * Make a new instance of this yaml configuration
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param ymlConfig 	The name of this yaml configuration file
	 * @param folder		The folder in which this configuration file will be located
	 * @param type			The ConfigType where this configuration is generated from
	 * @param injarName		The name of this configuration file in the jar (this will only be used when the ConfigType is in jar)
	 */
	public YMLConfig(JavaPlugin plugin, String ymlConfig, File folder, ConfigType type, String injarName) {
		// Both names are normalised, so "settings" and "settings.yml" refer to the same file and
		// the same resource.
		super(plugin, checkString(ymlConfig), folder, type, checkString(injarName));
		reload();
	}

	/**
	 * Make a new instance of this yaml configuration
	 * <p>
	 * Note: the inJarName will be the name of the file
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param ymlConfig 	The name of this yaml configuration file
	 * @param folder		The folder in which this configuration file will be located
	 * @param type			The ConfigType where this configuration is generated from
	 */
	public YMLConfig(JavaPlugin plugin, String ymlConfig, File folder, ConfigType type) {
		super(plugin, checkString(ymlConfig), folder, type);
		reload();
	}

	/**
	 * Make a new instance of this yaml configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin	The plugin which creates this configuration object
	 * @param ymlConfig The name of this yaml configuration file
	 * @param folder	The folder in which this configuration file will be located
	 */
	public YMLConfig(JavaPlugin plugin, String ymlConfig, File folder) {
		super(plugin, checkString(ymlConfig), folder);
		reload();
	}

	/**
	 * Make a new instance of this yaml  configuration
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param ymlConfig 	The name of this yaml configuration file
	 * @param type			The ConfigType where this configuration is generated from
	 * @param injarName		The name of this configuration file in the jar (this will only be used when the ConfigType is in jar)
	 */
	public YMLConfig(JavaPlugin plugin, String ymlConfig, ConfigType type, String injarName) {
		super(plugin, checkString(ymlConfig), type, checkString(injarName));
		reload();
	}

	/**
	 * Make a new instance of this yaml configuration
	 * <p>
	 * Note: the inJarName will be the name of the file
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param ymlConfig 	The name of this yaml configuration file
	 * @param type			The ConfigType where this configuration is generated from
	 */
	public YMLConfig(JavaPlugin plugin, String ymlConfig, ConfigType type) {
		super(plugin, checkString(ymlConfig), type);
		reload();
	}

	/**
	 * Make a new instance of this yaml configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin		The plugin which creates this configuration object
	 * @param ymlConfig 	The name of this yaml configuration file
	 */
	public YMLConfig(JavaPlugin plugin, String ymlConfig) {
		super(plugin, checkString(ymlConfig));
		reload();
	}

	/**
	 * The check is case-sensitive: "a.YML" becomes "a.YML.yml". Passing null throws a
	 * NullPointerException.
	 */
	private static String checkString(String ymlConfig) {
		return ymlConfig.endsWith(".yml") ? ymlConfig : ymlConfig + ".yml";
	}

	/**
	 * Reload this configuration
	 */
	public void reload() {
		// Any changes held in memory that were not saved are thrown away. A missing or invalid
		// file gives an empty configuration rather than an exception.
		config = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Save the contents of the configuration
	 * 
	 * @return				This configuration instance
	 */
	@Override
	public YMLConfig save() {
		try {
			// Writes the whole in-memory tree, which replaces the file's contents, including its
			// comments.
			config.save(file);
		} catch (IOException e) {
			plugin.getLogger().log(Level.WARNING, "Could not save the config named: " + file.getName(), e);
		}
		return this;
	}

	/**
	 * Get the FileConfiguration
	 * 
	 * @return				The bukkit file configuration of this configuration instance
	 */
	public FileConfiguration getConfig() {
		// This is the live object: changes to it show up in save(), and they are lost after
		// reload() replaces it.
		return config;
	}

}
