// Stand-in for the Minecraft server's open window packet (v1_10_R1).
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutOpenWindow implements Packet<Object> {

    private final int windowId;
    private final String type;
    private final IChatBaseComponent title;

    public PacketPlayOutOpenWindow(int windowId, String type, IChatBaseComponent title) {
        this.windowId = windowId;
        this.type = type;
        this.title = title;
    }

    public String getType() { return type; }
    public IChatBaseComponent getTitle() { return title; }
}
