// Stand-in for the Minecraft server's packet data buffer (v1_9_R1).
package net.minecraft.server.v1_9_R1;

import io.netty.buffer.ByteBuf;

public class PacketDataSerializer {

    public final ByteBuf buffer;

    public PacketDataSerializer(ByteBuf buffer) { this.buffer = buffer; }
}
