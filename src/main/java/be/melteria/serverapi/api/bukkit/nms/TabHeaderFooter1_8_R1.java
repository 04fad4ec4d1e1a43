/*
 * Sets the tab-list header and footer for one player or for all online players. Text is parsed
 * into chat components with the top-level ChatSerializer.a. Reflection stores these components in
 * the private fields "a" (header) and "b" (footer) of a fresh PacketPlayOutPlayerListHeaderFooter,
 * and the packet goes out on the player's connection. The broadcast methods call the matching
 * per-player method for each online player.
 */
package be.melteria.serverapi.api.bukkit.nms;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabHeaderFooter1_8_R1 implements ITabHeaderFooter {
	
	@Override
	public void setHeaderAndFooter(Player p, boolean JSON, String header, String footer) {
		// One packet fills both the header (field "a") and the footer (field "b"), so neither is
		// left unset.
		IChatBaseComponent hicbc = ChatSerializer.a(JSON ? header : "{\"text\": \"" + header + "\"}");
		IChatBaseComponent ficbc = ChatSerializer.a(JSON ? footer : "{\"text\": \"" + footer + "\"}");
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		
		try {
			Field a = packet.getClass().getDeclaredField("a");
			Field b = packet.getClass().getDeclaredField("b");
			a.setAccessible(true);
			b.setAccessible(true);
			a.set(packet, hicbc);
			b.set(packet, ficbc);
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			// On a reflection failure the trace is printed and the packet is still sent below,
			// missing any value that was not stored.
			e.printStackTrace();
		}
		
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
	
	@Override
	public void setHeader(Player p, boolean JSON, String header) {
		// With JSON false the plain text is wrapped as a text component, e.g. header Lobby becomes
		// {"text": "Lobby"}; with JSON true the string is handed to the serializer unchanged.
		String hjson = (JSON ? header : "{\"text\": \"" + header + "\"}");
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		IChatBaseComponent icbc = ChatSerializer.a(hjson);
		// Only field "a" is filled, so this packet carries the header and leaves the footer field
		// as the constructor set it.
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		
		try {
			Field field = packet.getClass().getDeclaredField("a");
			field.setAccessible(true);
			field.set(packet, icbc);
			field.setAccessible(false);
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
		
		connection.sendPacket(packet);
	}
	
	@Override
	public void setFooter(Player p, boolean JSON, String footer) {
		String fjson = (JSON ? footer : "{\"text\": \"" + footer + "\"}");
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		IChatBaseComponent icbc = ChatSerializer.a(fjson);
		// Same steps as setHeader, but only field "b" (the footer) is filled.
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		
		try {
			Field field = packet.getClass().getDeclaredField("b");
			field.setAccessible(true);
			field.set(packet, icbc);
			field.setAccessible(false);
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
		
		connection.sendPacket(packet);
	}
	
	@Override
	public void broadcastHeaderAndFooter(boolean JSON, String header, String footer) {
		// A new packet is built for every online player, since setHeaderAndFooter parses the texts
		// and creates the packet on each call.
		for(Player online : Bukkit.getOnlinePlayers())
			setHeaderAndFooter(online, JSON, header, footer);
	}
	
	@Override
	public void broadcastHeader(boolean JSON, String header) {
		for(Player online : Bukkit.getOnlinePlayers())
			setHeader(online, JSON, header);
	}
	
	@Override
	public void broadcastFooter(boolean JSON, String footer) {
		for(Player online : Bukkit.getOnlinePlayers())
			setFooter(online, JSON, footer);
	}
}
