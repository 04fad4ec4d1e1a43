// Stand-in for the Minecraft server's plugin channel message packet (v1_10_R1).
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutCustomPayload implements Packet<Object> {

    private final String channel;
    private final PacketDataSerializer data;

    public PacketPlayOutCustomPayload(String channel, PacketDataSerializer data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() { return channel; }
    public PacketDataSerializer getData() { return data; }
}
