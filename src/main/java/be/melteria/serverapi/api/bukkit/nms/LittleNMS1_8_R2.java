/*
 * Wraps this server version's internals behind common methods: recent tick rates read from the
 * dedicated server, property changes and saving through its property manager, and packets sent
 * over a player's connection. The map-sending method turns a map into a custom payload and routes
 * it through sendPacket, which ignores anything that is not a packet of this version.
 */
package be.melteria.serverapi.api.bukkit.nms;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

import net.minecraft.server.v1_8_R2.DedicatedServer;
import net.minecraft.server.v1_8_R2.MinecraftServer;
import net.minecraft.server.v1_8_R2.Packet;
import net.minecraft.server.v1_8_R2.PacketDataSerializer;
import net.minecraft.server.v1_8_R2.PacketPlayOutCustomPayload;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class LittleNMS1_8_R2 extends ILittleNMS
{

	@Override
	public double[] getTPS()
	{
		return ((DedicatedServer) MinecraftServer.getServer()).recentTps;
	}

	@Override
	public void saveProperties()
	{
		((DedicatedServer) MinecraftServer.getServer()).propertyManager.savePropertiesFile();
	}

	@Override
	public void setProperty(ServerProperty property, Object value)
	{
		((DedicatedServer) MinecraftServer.getServer()).propertyManager.setProperty(property.getPropertyName(), value);
	}

	@Override
	public void setLabyModFeature(Player player, Map<String, Boolean> list) throws IOException
	{
		// Java serialization writes a stream header even for an empty map, so the payload is never
		// empty; an IOException from serialization propagates and nothing is sent. The channel
		// name is fixed in the code.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(list);
		final ByteBuf buffer = Unpooled.copiedBuffer(baos.toByteArray());
		PacketDataSerializer dataSerializer = new PacketDataSerializer(buffer);
		final PacketPlayOutCustomPayload packet = new PacketPlayOutCustomPayload("LABYMOD", dataSerializer);
		sendPacket(player, packet);
	}

	@Override
	public void sendPacket(Player player, Object packet)
	{
		if(!(packet instanceof Packet)) return;
		((CraftPlayer) player).getHandle().playerConnection.sendPacket((Packet) packet);
	}

}
