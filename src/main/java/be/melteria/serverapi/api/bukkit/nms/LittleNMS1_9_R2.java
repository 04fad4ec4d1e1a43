/*
 * Gives the ILittleNMS operations direct access to the server internals of this server version.
 * Tick-rate figures and server properties are reached through the DedicatedServer instance.
 * setLabyModFeature builds a custom payload packet and hands it to sendPacket, which writes it to
 * the player's connection.
 */
package be.melteria.serverapi.api.bukkit.nms;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

import net.minecraft.server.v1_9_R2.DedicatedServer;
import net.minecraft.server.v1_9_R2.MinecraftServer;
import net.minecraft.server.v1_9_R2.Packet;
import net.minecraft.server.v1_9_R2.PacketDataSerializer;
import net.minecraft.server.v1_9_R2.PacketPlayOutCustomPayload;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class LittleNMS1_9_R2 extends ILittleNMS implements Listener {
	
	@Override
	public double[] getTPS() {
		// Returns the server's own recentTps array, not a copy, so a caller that writes into it
		// changes the server's array; the cast throws ClassCastException if the running server is
		// not a DedicatedServer.
		return ((DedicatedServer) MinecraftServer.getServer()).recentTps;
	}
	
	@Override
	public void saveProperties() {
		((DedicatedServer) MinecraftServer.getServer()).propertyManager.savePropertiesFile();
	}
	
	@Override
	public void setProperty(ServerProperty property, Object value) {
		((DedicatedServer) MinecraftServer.getServer()).propertyManager.setProperty(property.getPropertyName(), value);
	}
	
	@Override
	public void setLabyModFeature(Player player, Map<String, Boolean> list) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final ObjectOutputStream oos = new ObjectOutputStream(baos);
		
		// The map is written with Java object serialization, and those bytes become the whole
		// payload of the "LABYMOD" channel packet.
		oos.writeObject(list);
		
		final ByteBuf buffer = Unpooled.copiedBuffer(baos.toByteArray());

		final PacketDataSerializer dataSerializer = new PacketDataSerializer(buffer);
		final PacketPlayOutCustomPayload packet = new PacketPlayOutCustomPayload("LABYMOD", dataSerializer);
		sendPacket(player, packet);
	}
	
	@Override
	public void sendPacket(Player player, Object packet) {
		// Objects that are not packets of this server version are dropped without any error.
		if (!(packet instanceof Packet)) return;
		
		((CraftPlayer) player).getHandle().playerConnection.sendPacket((Packet<?>) packet);
	}
	
}
