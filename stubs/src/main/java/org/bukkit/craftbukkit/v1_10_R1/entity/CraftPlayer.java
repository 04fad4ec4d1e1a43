// Stand-in server: an online player; records what he is sent instead of sending it to a client.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.v1_10_R1.EntityPlayer;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class CraftPlayer extends CraftLivingEntity implements Player {
    public final List<String> messages = new CopyOnWriteArrayList<String>();
    public final List<Map.Entry<String, byte[]>> pluginMessages = new CopyOnWriteArrayList<Map.Entry<String, byte[]>>();
    public volatile String kickMessage;
    public int protocolVersion;
    private final CraftServer server;
    private final String name;
    private final InetSocketAddress address;
    private final boolean playedBefore;
    private final EntityPlayer handle;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
    private final InventoryView craftingView;
    private volatile InventoryView openView;
    private final List<PermissionAttachment> attachments = new CopyOnWriteArrayList<PermissionAttachment>();

    public CraftPlayer(CraftServer server, String name, UUID uniqueId, InetSocketAddress address, boolean playedBefore,
            Location location) {
        super(location, uniqueId);
        this.server = server;
        this.name = name;
        this.address = address;
        this.playedBefore = playedBefore;
        this.handle = new EntityPlayer(name);
        this.craftingView = new CraftInventoryView(this, new CraftInventory(this, InventoryType.CRAFTING, 5,
                "Crafting"), inventory, InventoryType.CRAFTING);
        this.openView = craftingView;
    }

    public EntityPlayer getHandle() { return handle; }
    @Override public String getName() { return name; }
    @Override public InetSocketAddress getAddress() { return address; }
    @Override public boolean isOnline() { return server.getOnlinePlayers().contains(this); }
    @Override public boolean hasPlayedBefore() { return playedBefore; }
    @Override public Player getPlayer() { return isOnline() ? this : null; }
    @Override public boolean isOp() { return server.operators.contains(name.toLowerCase(Locale.ENGLISH)); }

    @Override public void setOp(boolean value) {
        if (value) {
            server.operators.add(name.toLowerCase(Locale.ENGLISH));
        } else {
            server.operators.remove(name.toLowerCase(Locale.ENGLISH));
        }
    }

    /**
     * With no attachment setting the node, the result is op status alone. The permission's
     * registered default and the child nodes that CraftBukkit consults are ignored.
     */
    @Override public boolean hasPermission(String permission) {
        Boolean value = null;
        for (PermissionAttachment attachment : attachments) {
            Boolean set = attachment.getPermissions().get(permission.toLowerCase(Locale.ENGLISH));
            value = set != null ? set : value;
        }
        return value != null ? value : isOp();
    }

    @Override public PermissionAttachment addAttachment(Plugin plugin, String permission, boolean value) {
        if (!plugin.isEnabled()) {
            throw new IllegalArgumentException("Plugin " + plugin.getName() + " is disabled");
        }
        PermissionAttachment attachment = new PermissionAttachment(plugin);
        attachment.setPermission(permission, value);
        attachments.add(attachment);
        return attachment;
    }

    @Override public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    /**
     * No PlayerKickEvent is fired here, unlike CraftBukkit, so plugins cannot cancel or change the
     * kick.
     */
    @Override public void kickPlayer(String message) {
        if (isOnline()) {
            kickMessage = message;
            System.out.println("[" + name + " kicked] " + ChatColor.stripColor(message));
            server.quit(this);
        }
    }

    /**
     * An unregistered channel gives IllegalArgumentException here, where Bukkit throws
     * ChannelNotRegisteredException. The message is recorded even if the client never registered
     * the channel, which CraftBukkit requires before sending.
     */
    @Override public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin " + source.getName()
                    + " tried to send a message through the unregistered channel " + channel);
        }
        pluginMessages.add(new AbstractMap.SimpleImmutableEntry<String, byte[]>(channel, message.clone()));
    }

    @Override public void updateInventory() {
        // No client holds a copy of the inventory, so there is nothing to resend.
    }

    @Override public PlayerInventory getInventory() { return inventory; }
    @Override public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    @Override public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }

    @Override public InventoryView openInventory(Inventory top) {
        closeInventory();
        openView = new CraftInventoryView(this, top, inventory, top.getType());
        return openView;
    }

    // A window opened through the server internals (an anvil) is the one shown.
    @Override public InventoryView getOpenInventory() {
        return handle.activeContainer != null ? handle.activeContainer.getBukkitView() : openView;
    }

    @Override public void closeInventory() {
        InventoryView view = getOpenInventory();
        if (view != craftingView) {
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
            openView = craftingView;
            handle.activeContainer = null;
        }
    }

    @Override
    protected void die() {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (ItemStack[] items : new ItemStack[][] {inventory.getContents(), inventory.getArmorContents()}) {
            for (ItemStack item : items) {
                if (item != null) {
                    drops.add(item);
                }
            }
        }
        Player killer = getKiller();
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, 0,
                killer != null ? name + " was slain by " + killer.getName() : name + " died");
        Bukkit.getPluginManager().callEvent(event);
        inventory.clear();
        inventory.setArmorContents(new ItemStack[4]);
        for (ItemStack drop : event.getDrops()) {
            getWorld().dropItem(getLocation(), drop);
        }
        if (event.getDeathMessage() != null) {
            server.broadcastMessage(event.getDeathMessage());
        }
    }

    @Override public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
