// Stand-in for the Minecraft server's chat packet (v1_10_R1): type 0 is chat, 1 system, 2 the
// action bar.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat implements Packet<Object> {

    private final IChatBaseComponent component;
    private final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }

    public IChatBaseComponent getComponent() { return component; }
    public byte getType() { return type; }
}
