package be.melteria.serverapi.api.bukkit.hooks;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class VaultHook {

	/**
	 * Returns Vault's permission provider, or null when Vault is not loaded or registered none.
	 */
	public static Permission hook() {
		if (Bukkit.getPluginManager().getPlugin("Vault") == null) return null;
		// If several plugins register a Permission service, the one with the highest priority is
		// returned.
		RegisteredServiceProvider<Permission> provider = Bukkit.getServicesManager().getRegistration(Permission.class);
		return provider == null ? null : provider.getProvider();
	}

}
