// Stand-in for the Minecraft server's translated chat message (v1_9_R2).
package net.minecraft.server.v1_9_R2;

public class ChatMessage extends IChatBaseComponent {

    public ChatMessage(String key) { super(key); }
}
