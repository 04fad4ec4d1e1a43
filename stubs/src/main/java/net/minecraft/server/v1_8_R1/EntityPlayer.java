// Stand-in for the Minecraft server's player entity (v1_8_R1).
package net.minecraft.server.v1_8_R1;

public class EntityPlayer {

    public PlayerConnection playerConnection;
    public Object activeContainer;
    private int containerCounter;

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
