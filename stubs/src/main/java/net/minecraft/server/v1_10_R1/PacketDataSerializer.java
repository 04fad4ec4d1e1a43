// Stand-in for the Minecraft server's packet data buffer (v1_10_R1).
package net.minecraft.server.v1_10_R1;

import io.netty.buffer.ByteBuf;

public class PacketDataSerializer {

    private final ByteBuf buffer;

    public PacketDataSerializer(ByteBuf buffer) {
        this.buffer = buffer;
    }

    // The readable bytes, without consuming them.
    public byte[] getBytes() {
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.getBytes(buffer.readerIndex(), bytes);
        return bytes;
    }
}
