package be.melteria.serverapi.core;

import be.melteria.serverapi.api.APIUtilities;
import be.melteria.serverapi.api.bukkit.player.playerdata.Playerdata;
import be.melteria.serverapi.core.handler.ServerModule;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.java.JavaPlugin;

public class ServerAPI extends JavaPlugin {

	public static boolean VAULT_PERMISSIONS = false;

	private static ServerAPI instance;

	public static ServerAPI getInstance() {
		return instance;
	}

	private APIUtilities api;

	private Permission permission = null;

	private Set<ServerModule> modules = new HashSet<>();

	@Override
	public void onEnable() {
		// Assigned first, so code run later in this method can reach the plugin through
		// getInstance.
		instance = this;

		Playerdata.setPlugin(this);
		// Player data is stored in a Playerdata subfolder of the plugin data folder.
		Playerdata.setFolder(new File(getDataFolder() + File.separator + "Playerdata"));

		api = new APIUtilities(this);
		api.onEnable();
	}

	@Override
	public void onDisable() {
		api.onDisable();
	}

}
