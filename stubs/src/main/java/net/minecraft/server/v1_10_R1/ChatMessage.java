// Stand-in for the Minecraft server's translated chat message (v1_10_R1): its text is the key.
package net.minecraft.server.v1_10_R1;

public class ChatMessage extends IChatBaseComponent {

    public ChatMessage(String key) {
        super(key);
    }
}
