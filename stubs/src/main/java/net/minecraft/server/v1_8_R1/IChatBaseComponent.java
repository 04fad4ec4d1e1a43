// Stand-in for the Minecraft server's chat component (v1_8_R1): holds the JSON or key it was made from.
package net.minecraft.server.v1_8_R1;

public class IChatBaseComponent {

    public final String source;

    IChatBaseComponent(String source) { this.source = source; }
}
