// Stand-in for the Minecraft server's plugin channel message packet (v1_8_R1).
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutCustomPayload implements Packet<Object> {

    public final String channel;
    public final PacketDataSerializer data;

    public PacketPlayOutCustomPayload(String channel, PacketDataSerializer data) {
        this.channel = channel;
        this.data = data;
    }
}
