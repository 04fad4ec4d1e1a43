// Stand-in for the Minecraft server's open window packet (v1_8_R1).
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutOpenWindow implements Packet<Object> {

    public final int windowId;
    public final String type;
    public final IChatBaseComponent title;

    public PacketPlayOutOpenWindow(int windowId, String type, IChatBaseComponent title) {
        this.windowId = windowId;
        this.type = type;
        this.title = title;
    }
}
