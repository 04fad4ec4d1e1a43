// Stand-in for the Minecraft server's packet data buffer (v1_8_R2).
package net.minecraft.server.v1_8_R2;

import io.netty.buffer.ByteBuf;

public class PacketDataSerializer {

    public final ByteBuf buffer;

    public PacketDataSerializer(ByteBuf buffer) { this.buffer = buffer; }
}
