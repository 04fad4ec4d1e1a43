// Stand-in for the Minecraft server's player connection (v1_9_R2): keeps the packets sent.
package net.minecraft.server.v1_9_R2;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

    public final List<Packet<?>> sentPackets = new ArrayList<>();

    /**
     * Records the packet, unlike the server, which sends it to the client.
     */
    public void sendPacket(Packet<?> packet) { sentPackets.add(packet); }
}
