/*
 * Handles plugin messages from clients on two incoming channels and one outgoing control channel,
 * all registered in the constructor. Messages are only acted on when the anti-mod setting is on
 * and the player lacks the bypass permission. A message on the init channel gets a reply on the
 * control channel. A message on the other channel whose text contains the given marker gets the
 * player kicked.
 */
package be.melteria.serverapi.core.modules.general.antimod.listeners;

import be.melteria.serverapi.core.ServerAPI;
import be.melteria.serverapi.core.handler.MessageChannels;
import be.melteria.serverapi.core.handler.Messages;
import be.melteria.serverapi.core.handler.Permissions;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.handler.Settings;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class MessageListener implements PluginMessageListener {
	
	private ServerAPI plugin;
	
	public MessageListener(ServerAPI plugin, ServerModule module) {
		Bukkit.getMessenger().registerIncomingPluginChannel(plugin, MessageChannels.WDL_INIT, this);
		Bukkit.getMessenger().registerIncomingPluginChannel(plugin, MessageChannels.PERMISSIONSREPL, this);
		Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, MessageChannels.WDL_CONTROL);
		
		this.plugin = plugin;
	}
	
	@Override
	public void onPluginMessageReceived(String channel, Player player, byte[] bytes) {
		
		if (!Settings.ANTIMOD_WDL)
			return;
		if (player.hasPermission(Permissions.ANTIMOD_BYPASS_WDL))
			return;
		
		if (channel.equalsIgnoreCase(MessageChannels.WDL_INIT)) {
			final ByteArrayDataOutput out = ByteStreams.newDataOutput();
			// The reply payload is an int followed by a boolean, written in the big-endian layout
			// of DataOutput.
			out.writeInt(0);
			out.writeBoolean(false);
			player.sendPluginMessage(plugin, MessageChannels.WDL_CONTROL, out.toByteArray());
		}
		if (channel.equalsIgnoreCase(MessageChannels.PERMISSIONSREPL)) {
			// The payload is decoded with the platform default charset and only searched as text,
			// so the marker may appear anywhere in it.
			if (new String(bytes).contains("mod.worlddownloader")) {
				player.kickPlayer(Messages.getString(Messages.ANTIMOD_WDL_KICK, false));
			}
		}
	}
}
