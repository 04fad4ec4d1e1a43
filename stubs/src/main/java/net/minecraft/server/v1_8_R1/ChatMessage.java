// Stand-in for the Minecraft server's translated chat message (v1_8_R1).
package net.minecraft.server.v1_8_R1;

public class ChatMessage extends IChatBaseComponent {

    public ChatMessage(String key) { super(key); }
}
