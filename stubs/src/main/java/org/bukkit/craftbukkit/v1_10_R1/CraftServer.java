// Stand-in server: the CraftBukkit server of version v1_10_R1, driven by join/quit/tick calls.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.File;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.server.v1_10_R1.DedicatedServer;
import org.bukkit.*;
import org.bukkit.boss.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_10_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

public class CraftServer implements Server {
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final PluginManager pluginManager = new PluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Messenger messenger = new Messenger();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
    private final CraftWorld world = new CraftWorld("world");
    private final List<CraftPlayer> players = new CopyOnWriteArrayList<CraftPlayer>();
    private final BanList nameBans = new BanList();
    private final BanList ipBans = new BanList();
    private final DedicatedServer handle;
    final Set<String> playedBefore = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    public final Set<String> operators = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    public volatile String lastLoginKickMessage;

    public CraftServer(File directory) {
        this.handle = new DedicatedServer(new File(directory, "server.properties"));
        Bukkit.setServer(this);
    }

    static UUID offlineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public JavaPlugin loadPlugin(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
        return pluginManager.loadPlugin(description, dataFolder, loader);
    }

    public CraftPlayer join(String name, String ip) {
        return join(name, ip, 210);
    }

    /** The client's protocol version is what the ViaVersion stand-in answers for the player. */
    public CraftPlayer join(String name, String ip, int protocolVersion) {
        InetAddress address;
        try {
            address = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Bad address " + ip, e);
        }
        UUID uuid = offlineUUID(name);
        // A login here passes only the pre-login event and the name and IP bans. Unlike
        // CraftBukkit, no PlayerLoginEvent fires, and the whitelist and player limit are not
        // applied.
        AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(name, address, uuid);
        pluginManager.callEvent(login);
        String refusal = login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED ? login.getKickMessage()
                : banMessage(nameBans.getBanEntry(name), "You are banned from this server!");
        if (refusal == null) {
            refusal = banMessage(ipBans.getBanEntry(address.getHostAddress()),
                    "Your IP address is banned from this server!");
        }
        if (refusal != null) {
            lastLoginKickMessage = refusal;
            System.out.println("[" + name + " kicked] " + ChatColor.stripColor(refusal));
            return null;
        }
        boolean before = !playedBefore.add(name.toLowerCase(Locale.ENGLISH));
        CraftPlayer player = new CraftPlayer(this, name, uuid, new InetSocketAddress(address, 0), before,
                world.getSpawnLocation());
        player.protocolVersion = protocolVersion;
        players.add(player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null) {
            broadcastMessage(join.getJoinMessage());
        }
        return player;
    }

    private static String banMessage(BanEntry entry, String text) {
        return entry == null ? null : text + "\nReason: " + entry.getReason()
                + (entry.getExpiration() == null ? "" : "\nYour ban will be removed on " + entry.getExpiration());
    }

    public void quit(Player player) {
        CraftPlayer craftPlayer = (CraftPlayer) player;
        if (!players.contains(craftPlayer)) {
            return;
        }
        craftPlayer.closeInventory();
        PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(quit);
        players.remove(craftPlayer);
        ((CraftWorld) player.getWorld()).removeEntity(player);
        if (quit.getQuitMessage() != null) {
            broadcastMessage(quit.getQuitMessage());
        }
    }

    public void tick() {
        scheduler.mainThreadHeartbeat();
        handle.tick();
    }

    public void stop() {
        // Async work already handed out finishes first, as it would on the server's thread pool.
        scheduler.awaitAsync();
        Plugin[] plugins = pluginManager.getPlugins();
        for (int i = plugins.length - 1; i >= 0; i--) {
            pluginManager.disablePlugin(plugins[i]);
        }
        scheduler.awaitAsync();
        scheduler.shutdown();
    }

    /**
     * A fixed text here; CraftBukkit builds the version string from its own build and the game
     * version.
     */
    @Override public String getVersion() { return "git-StandIn (MC: 1.10.2)"; }
    @Override public PluginManager getPluginManager() { return pluginManager; }
    @Override public CraftScheduler getScheduler() { return scheduler; }
    @Override public ServicesManager getServicesManager() { return servicesManager; }
    @Override public Messenger getMessenger() { return messenger; }
    @Override public CraftConsoleCommandSender getConsoleSender() { return console; }

    /**
     * This returns a snapshot copy that does not change as players join or quit. CraftBukkit's
     * unmodifiable list is a live view of the online players.
     */
    @Override public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<CraftPlayer>(players));
    }

    CraftPlayer getPlayerExact(String name) {
        for (CraftPlayer player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        String prefix = name.toLowerCase(Locale.ENGLISH);
        for (CraftPlayer player : players) {
            if (found == null || found.getName().length() > player.getName().length()) {
                found = player.getName().toLowerCase(Locale.ENGLISH).startsWith(prefix) ? player : found;
            }
        }
        return found;
    }

    @Override public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayerExact(name);
        return player != null ? player : new CraftOfflinePlayer(this, name);
    }

    /**
     * Only the one world exists here, and its name must match exactly. CraftBukkit keeps several
     * worlds and looks names up ignoring case.
     */
    @Override public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    @Override public BanList getBanList(BanList.Type type) { return type == BanList.Type.NAME ? nameBans : ipBans; }

    @Override public int broadcastMessage(String message) {
        for (CraftPlayer player : players) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size();
    }

    @Override public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) {
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0 || size <= 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        if (title.length() > 32) {
            throw new IllegalArgumentException("Title must be between 0 and 32 characters");
        }
        return new CraftInventory(owner, InventoryType.CHEST, size, title);
    }

    @Override public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return new CraftInventory(owner, type, type.getDefaultSize(), type.getDefaultTitle());
    }

    @Override public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        return new BossBar(title, color, style, flags);
    }
}
