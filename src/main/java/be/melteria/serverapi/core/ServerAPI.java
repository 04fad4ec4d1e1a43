/*
 * Plugin entry point: on enable it stores the static instance, points Playerdata at a Playerdata
 * folder inside the data folder, starts APIUtilities, and enables Settings followed by each module
 * whose switch in Settings is on. Every enabled module is kept in a set so that onDisable can call
 * onDisable on each before shutting APIUtilities down.
 */
package be.melteria.serverapi.core;

import be.melteria.serverapi.api.APIUtilities;
import be.melteria.serverapi.api.bukkit.player.playerdata.Playerdata;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.handler.Settings;
import be.melteria.serverapi.core.modules.general.antimod.AntimodModule;
import be.melteria.serverapi.core.modules.general.customcommands.CustomCommandsModule;
import be.melteria.serverapi.core.modules.general.custommessages.CustomMessagesModule;
import be.melteria.serverapi.core.modules.general.discoarmor.DiscoArmorModule;
import be.melteria.serverapi.core.modules.general.punishment.PunishmentModule;
import be.melteria.serverapi.core.modules.general.test.TestModule;
import be.melteria.serverapi.core.modules.specific.kingdom.KingdomModule;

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
		instance = this;

		Playerdata.setPlugin(this);
		Playerdata.setFolder(new File(getDataFolder() + File.separator + "Playerdata"));

		api = new APIUtilities(this);
		api.onEnable();

		// Must run before any module is enabled, since ServerModule.getFolder reads this static
		// plugin.
		ServerModule.setInstance(this);
		// Settings comes first: the switches of the other modules are read from its files.
		enable(new Settings());
		if (Settings.MODULE_TEST) enable(new TestModule());
		if (Settings.MODULE_ANTIMOD) enable(new AntimodModule());
		if (Settings.MODULE_CUSTOMCOMMANDS) enable(new CustomCommandsModule());
		if (Settings.MODULE_CUSTOMMESSAGES) enable(new CustomMessagesModule());
		if (Settings.MODULE_DISCOARMOR) enable(new DiscoArmorModule());
		if (Settings.MODULE_PUNISHMENT) enable(new PunishmentModule());
		if (Settings.MODULE_KINGDOM) enable(new KingdomModule());
	}

	@Override
	public void onDisable() {
		// Modules sit in a HashSet, so they are disabled in no fixed order, not the order they
		// were enabled in.
		for (ServerModule module : modules) {
			module.onDisable();
		}
		modules.clear();
		api.onDisable();
	}

	private void enable(ServerModule module) {
		module.onEnable();
		// A module is added only after its onEnable returns without throwing, so onDisable reaches
		// just those.
		modules.add(module);
	}

}
