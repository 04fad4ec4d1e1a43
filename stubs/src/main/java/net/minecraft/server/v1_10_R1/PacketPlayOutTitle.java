// Stand-in for the Minecraft server's title packet (v1_10_R1).
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTitle implements Packet<Object> {

    public enum EnumTitleAction { TITLE, SUBTITLE, TIMES, CLEAR, RESET }

    private final EnumTitleAction action;
    private final IChatBaseComponent component;
    private final int fadeIn, stay, fadeOut;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
        this(action, component, -1, -1, -1);
    }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
    }

    private PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.component = component;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    public EnumTitleAction getAction() { return action; }
    public IChatBaseComponent getComponent() { return component; }
    public int getFadeIn() { return fadeIn; }
    public int getStay() { return stay; }
    public int getFadeOut() { return fadeOut; }
}
