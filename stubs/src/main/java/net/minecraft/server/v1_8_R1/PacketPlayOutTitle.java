// Stand-in for the Minecraft server's title packet (v1_8_R1).
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutTitle implements Packet<Object> {

    public final EnumTitleAction action;
    public final IChatBaseComponent component;
    public final int[] times;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
        this.action = action;
        this.component = component;
        // Null in this stub, whereas the server's packet sets each of the three times to -1.
        this.times = null;
    }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this.action = EnumTitleAction.TIMES;
        this.component = null;
        this.times = new int[] { fadeIn, stay, fadeOut };
    }
}
