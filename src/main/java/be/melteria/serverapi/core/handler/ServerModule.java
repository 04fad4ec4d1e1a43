/*
 * Base for plugin modules: ServerAPI calls onEnable and onDisable, and getFolder gives each module
 * its own directory in the plugin data folder.
 */
package be.melteria.serverapi.core.handler;

import be.melteria.serverapi.core.ServerAPI;

import java.io.File;

public abstract class ServerModule {
	
	protected static ServerAPI plugin;
	
	public static void setInstance(ServerAPI plugin) {
		ServerModule.plugin = plugin;
	}
	
	public void onEnable() {}
	
	public void onDisable() {}
	
	public void onReload() {}
	
	public File getFolder() {
		plugin.getDataFolder().mkdirs();
		String name = this.getClass().getSimpleName();
		// KingdomModule gets the folder Kingdom; the suffix check ignores case.
		if (name.toLowerCase().endsWith("module")) {
			name = name.substring(0, name.length() - 6);
		}
		File folder = new File(plugin.getDataFolder() + File.separator + name);
		folder.mkdirs();
		return folder;
	}
	
}
