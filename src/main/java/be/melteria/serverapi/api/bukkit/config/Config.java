package be.melteria.serverapi.api.bukkit.config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * <p>
 * The default abstract class which will be inherited by all the configuration (classes) implementations 
 *
 * @apiNote Bukkit specific
 * @category Bukkit, Config
 */
public abstract class Config {

	protected JavaPlugin plugin;
	protected ConfigType type;
	protected String injarName;
	protected File file;

	/**
	 * Make a new instance of this file configuration
	 * 
	 * @param plugin  	The plugin which creates this configuration object
	 * @param file	 	The File object of this configuration
	 * @param type		The ConfigType where this configuration is generated from
	 * @param inJarName	The name of this configuration in the jar (this will only be used when the ConfigType is in jar)
	 */
	public Config(JavaPlugin plugin, File file, ConfigType type, String inJarName) {
		this.plugin = plugin;
		this.type = type;
		this.injarName = inJarName;
		this.file = file;
		// The parent folders are created before create() runs, because writing a file whose folder
		// is missing throws an IOException.
		if (file.getParentFile() != null && !file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		// This runs inside the constructor, before any subclass constructor body, so subclass
		// fields are still unset while the file is being created.
		create();
	}

	/**
	 * Make a new instance of this file configuration
	 * <p>
	 * Note: the inJarName will be the name of the file
	 * 
	 * @param plugin	The plugin which creates this configuration object
	 * @param file		The File object of this configuration
	 * @param type		The ConfigType where this configuration is generated from
	 */
	public Config(JavaPlugin plugin, File file, ConfigType type) {
		// The name inside the jar defaults to the file's own name, so a resource such as
		// "config.yml" is copied to a file of the same name.
		this(plugin, file, type, file.getName());
	}

	/**
	 * Make a new instance of this file configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin	The plugin which creates this configuration object
	 * @param file		The File object of this configuration
	 */
	public Config(JavaPlugin plugin, File file) {
		this(plugin, file, ConfigType.NEW);
	}

	/**
	 * Make a new instance of this file configuration
	 * 
	 * @param plugin	The plugin which creates this configuration object
	 * @param name		The name of this configuration
	 * @param folder	The folder in which this configuration will be located
	 * @param type		The ConfigType where this configuration is generated from
	 * @param inJarName	The name of this configuration in the jar (this will only be used when the ConfigType is in jar)
	 */
	public Config(JavaPlugin plugin, String name, File folder, ConfigType type, String inJarName) {
		this(plugin, new File(folder, name), type, inJarName);
	}

	/**
	 * Make a new instance of this file configuration
	 * <p>
	 * Note: the inJarName will be the name of the file
	 * 
	 * @param  plugin	The plugin which creates this configuration object
	 * @param  name		The name of this configuration
	 * @param  folder	The folder in which this configuration will be located
	 * @param  type		The ConfigType where this configuration is generated from
	 */
	public Config(JavaPlugin plugin, String name, File folder, ConfigType type) {
		this(plugin, new File(folder, name), type, name);
	}

	/**
	 * Make a new instance of this file configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin	The plugin which creates this configuration object
	 * @param name		The name of this configuration
	 * @param folder	The folder in which this configuration will be located
	 */
	public Config(JavaPlugin plugin, String name, File folder) {
		this(plugin, name, folder, ConfigType.NEW);
	}

	/**
	 * Make a new instance of this file configuration
	 * 
	 * @param plugin	The plugin which creates this configuration object
	 * @param name		The name of this configuration
	 * @param type		The ConfigType where this configuration is generated from
	 * @param inJarName	The name of this configuration in the jar (this will only be used when the ConfigType is in jar)
	 */
	public Config(JavaPlugin plugin, String name, ConfigType type, String inJarName) {
		this(plugin, name, plugin.getDataFolder(), type, inJarName);
	}

	/**
	 * Make a new instance of this file configuration
	 * <p>
	 * Note: the inJarName will be the name of the file
	 * 
	 * @param plugin	The plugin which creates this configuration object
	 * @param name		The name of this configuration
	 * @param type		The ConfigType where this configuration is generated from
	 */
	public Config(JavaPlugin plugin, String name, ConfigType type) {
		this(plugin, name, plugin.getDataFolder(), type, name);
	}

	/**
	 * Make a new instance of this file configuration
	 * <p>
	 * Note: the inJarName will be the name of the file and the ConfigType will be {@code NEW}
	 * 
	 * @param plugin	The plugin which creates this configuration object
	 * @param name		The name of this configuration
	 */
	public Config(JavaPlugin plugin, String name) {
		this(plugin, name, ConfigType.NEW);
	}

	/**
	 * Create this configuration
	 * 
	 * @return				This configuration instance
	 */
	public Config create() {
		return create(false);
	}

	/**
	 * Create this configuration
	 * 
	 * @param override		If the configuration should be overriden when the file already exist
	 * @return				This configuration instance
	 */
	public Config create(boolean override) {
		// Without override, a file that already exists is left untouched, so user edits survive
		// restarts.
		if (override || !file.exists()) {
			if (type == ConfigType.IN_JAR) {
				// This is null when the jar has no resource of that name; that is reported like a
				// failed copy and no file is created.
				InputStream i = plugin.getResource(injarName);
				try {
					if (i == null) throw new FileNotFoundException(injarName + " is not in the jar");
					// The target is opened before anything is read, so with override an existing
					// file is truncated even if the copy then fails.
					OutputStream out = new FileOutputStream(file);
					int len;
					byte[] buf = new byte[4096];
					// Copies in 4096-byte chunks; a 10000-byte resource takes three reads (4096,
					// 4096, 1808).
					while ((len = i.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
					out.close();
					i.close();
				} catch (IOException e) {
					plugin.getLogger().log(Level.WARNING, "Could not create the config named: " + file.getName(), e);
				}
			} else if (type == ConfigType.NEW) {
				try {
					if (override) {
						// An existing file is deleted first, because createNewFile does nothing
						// when the file already exists.
						delete();
					}
					// The return value is ignored; a false result (file already present) is not
					// reported.
					file.createNewFile();
				} catch (IOException e) {
					plugin.getLogger().log(Level.WARNING, "Could not create the config named: " + file.getName(), e);
				}
			} else {
				// The string is passed as the log parameter, not as the message, so it is only
				// shown if the message holds a placeholder.
				plugin.getLogger().log(Level.WARNING, "Could not create the config named: " + file.getName(), "Unknown type was given. (Wrong version of the API/plugin?)");
			}
		}
		return this;
	}

	/**
	 * Save the contents of the configuration
	 * 
	 * @return				This configuration instance
	 */
	public abstract Config save();

	/**
	 * Delete this configuration file from the disk
	 * 
	 * @return				This configuration instance
	 */
	public Config delete() {
		// The result of File.delete is ignored, so a file that could not be removed is not
		// reported.
		file.delete();
		return this;
	}

}
