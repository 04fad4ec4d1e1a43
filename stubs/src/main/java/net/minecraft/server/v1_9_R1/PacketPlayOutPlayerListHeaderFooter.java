// Stand-in for the Minecraft server's tab list header and footer packet (v1_9_R1): a is the header,
// b the footer.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutPlayerListHeaderFooter implements Packet<Object> {

    private IChatBaseComponent a;
    private IChatBaseComponent b;
}
