package be.melteria.serverapi.api.bukkit.config;

/**
 * <p>
 * This enum is used as the location of an configuration file while it is being created
 *
 * @apiNote Bukkit specific
 * @category Bukkit, Config
 */
public enum ConfigType {

	/**
	 * Create the configuration belonging to this file from a resource file inside the jar
	 */
	IN_JAR,
	/**
	 * Create a new configuration file
	 */
	NEW;

}
