// Stand-in for the Minecraft server's item stack (v1_9_R2): holds the Bukkit stack it was copied from.
package net.minecraft.server.v1_9_R2;

public class ItemStack {

    public final org.bukkit.inventory.ItemStack item;

    public ItemStack(org.bukkit.inventory.ItemStack item) { this.item = item; }
}
