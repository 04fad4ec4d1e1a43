// Stand-in for the Minecraft server's player connection (v1_10_R1): no client can connect, so
// every packet sent to the player is kept, in order, where the server and tests can read it.
package net.minecraft.server.v1_10_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection {

    public final List<Packet<?>> sentPackets = new CopyOnWriteArrayList<>();

    public void sendPacket(Packet<?> packet) {
        sentPackets.add(packet);
    }
}
