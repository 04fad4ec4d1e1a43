package be.melteria.serverapi.api.bukkit.nms;

import net.minecraft.server.v1_9_R2.IChatBaseComponent;
import net.minecraft.server.v1_9_R2.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * The 1.9_R2 variant. It uses the nested IChatBaseComponent.ChatSerializer.
 */
public class Actionbar1_9_R2 implements IActionbar {
	
	/**
	 * When JSON is true, text must already be a chat component in JSON. p must be a player of this
	 * CraftBukkit version, or the cast throws ClassCastException.
	 */
	@Override
	public void sendActionBar(Player p, boolean JSON, String text) {
		// Plain text is wrapped in a text component. Quotes or backslashes in it are not escaped,
		// so the resulting JSON must still parse.
		String json = (JSON ? text : "{\"text\": \"" + text + "\"}");
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a(json);
		
		// Chat type 2 shows the message above the hotbar instead of in the chat.
		PacketPlayOutChat packet = new PacketPlayOutChat(icbc, (byte) 2);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
	
	/**
	 * The text is parsed again for every player, because each sendActionBar call builds its own
	 * packet.
	 */
	@Override
	public void broadcastActionBar(boolean JSON, String text) {
		// Sends to every player online at the time of the call.
		for(Player online : Bukkit.getOnlinePlayers())
			sendActionBar(online, JSON, text);
	}
}
