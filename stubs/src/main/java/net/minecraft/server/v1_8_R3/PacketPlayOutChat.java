// Stand-in for the Minecraft server's chat packet (v1_8_R3).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet<Object> {

    public final IChatBaseComponent component;
    public final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }
}
