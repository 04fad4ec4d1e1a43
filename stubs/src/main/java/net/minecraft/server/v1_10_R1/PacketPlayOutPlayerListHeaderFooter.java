// Stand-in for the Minecraft server's tab list header and footer packet (v1_10_R1): the plugin
// fills a (header) and b (footer) by reflection.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutPlayerListHeaderFooter implements Packet<Object> {

    private IChatBaseComponent a;
    private IChatBaseComponent b;

    public IChatBaseComponent getHeader() { return a; }
    public IChatBaseComponent getFooter() { return b; }
}
