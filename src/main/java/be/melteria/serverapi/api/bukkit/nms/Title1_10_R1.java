package be.melteria.serverapi.api.bukkit.nms;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_10_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * The 1.10_R1 variant. It uses the nested IChatBaseComponent.ChatSerializer.
 */
public class Title1_10_R1 implements ITitle {
	
	/**
	 * p must be a CraftPlayer of this server version. With both title and subtitle null, the times
	 * packet is still sent.
	 */
	@Override
	public void sendTitle(Player p, boolean JSON, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		
		// The times go first, so they apply to the title and subtitle that follow. A null title
		// or subtitle is left out.
		connection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		if (title != null)
			connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TITLE, toComponent(JSON, title)));
		if (subtitle != null)
			connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, toComponent(JSON, subtitle)));
	}
	
	/**
	 * Mind the parameter order: title comes before JSON here, unlike in sendTitle.
	 */
	@Override
	public void broadcastTitle(String title, boolean JSON, String subtitle, int fadeIn, int stay, int fadeOut) {
		// Sends to every player online at the time of the call.
		for(Player online : Bukkit.getOnlinePlayers())
			sendTitle(online, JSON, title, subtitle, fadeIn, stay, fadeOut);
	}
	
	/**
	 * Shared by title and subtitle, so both follow the same JSON flag.
	 */
	private IChatBaseComponent toComponent(boolean JSON, String text) {
		// Plain text is wrapped in a text component. Quotes or backslashes in it are not escaped,
		// so the resulting JSON must still parse.
		return IChatBaseComponent.ChatSerializer.a(JSON ? text : "{\"text\": \"" + text + "\"}");
	}
}
