/*
 * Ties the anti-mod feature to the module lifecycle. Enabling creates the join listener and the
 * plugin-message listener, whose constructors register themselves. Disabling unregisters the
 * message listener's two incoming channels and the outgoing control channel.
 */
package be.melteria.serverapi.core.modules.general.antimod;

import be.melteria.serverapi.core.handler.MessageChannels;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.modules.general.antimod.listeners.MessageListener;
import be.melteria.serverapi.core.modules.general.antimod.listeners.PlayerJoinListener;

import org.bukkit.Bukkit;

public class AntimodModule extends ServerModule {
	
	private MessageListener messageListener;
	
	public void onEnable() {
		new PlayerJoinListener(plugin, this);
		
		// The message listener is kept in a field because onDisable must pass this same instance
		// to unregister its incoming channels.
		messageListener = new MessageListener(plugin, this);
	}
	
	public void onDisable() {
		Bukkit.getMessenger().unregisterIncomingPluginChannel(plugin, MessageChannels.WDL_INIT, messageListener);
		Bukkit.getMessenger().unregisterIncomingPluginChannel(plugin, MessageChannels.PERMISSIONSREPL, messageListener);
		Bukkit.getMessenger().unregisterOutgoingPluginChannel(plugin, MessageChannels.WDL_CONTROL);
	}
	
}
