/*
 * Gives a fixed set of server.properties keys as enum constants, each holding its exact key
 * string, so callers pass a typed constant rather than a raw string when changing a property.
 */
package be.melteria.serverapi.api.bukkit.nms;

/**
 * Keys of the vanilla server.properties file.
 * 
 * @see ILittleNMS#setProperty(ServerProperty, Object)
 */
public enum ServerProperty {
	
	ALLOW_FLIGHT("allow-flight"),
	ALLOW_NETHER("allow-nether"),
	DIFFICULTY("difficulty"),
	ENABLE_COMMAND_BLOCK("enable-command-block"),
	FORCE_GAMEMODE("force-gamemode"),
	GAMEMODE("gamemode"),
	GENERATE_STRUCTURES("generate-structures"),
	HARDCORE("hardcore"),
	LEVEL_NAME("level-name"),
	LEVEL_SEED("level-seed"),
	LEVEL_TYPE("level-type"),
	MAX_PLAYERS("max-players"),
	MOTD("motd"),
	ONLINE_MODE("online-mode"),
	PVP("pvp"),
	RESOURCE_PACK("resource-pack"),
	SERVER_IP("server-ip"),
	SERVER_PORT("server-port"),
	SPAWN_ANIMALS("spawn-animals"),
	SPAWN_MONSTERS("spawn-monsters"),
	SPAWN_NPCS("spawn-npcs"),
	SPAWN_PROTECTION("spawn-protection"),
	VIEW_DISTANCE("view-distance"),
	WHITE_LIST("white-list");
	
	/**
	 * The key text; each constant name is this key upper-cased with hyphens as underscores, e.g.
	 * LEVEL_SEED holds "level-seed".
	 */
	private final String propertyName;
	
	private ServerProperty(String propertyName) {
		this.propertyName = propertyName;
	}
	
	/**
	 * Returns the key as written in server.properties, e.g. "max-players".
	 */
	public String getPropertyName() {
		return this.propertyName;
	}
	
}
