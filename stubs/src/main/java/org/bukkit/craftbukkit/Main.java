// Stand-in server: the start; loads ./plugins, ticks every 50 ms, runs standard input lines.
package org.bukkit.craftbukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.*;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class Main {
    private Main() { }

    public static void main(String[] args) throws InterruptedException {
        CraftServer server = new CraftServer(new File("."));
        server.getPluginManager().loadPlugins(new File("plugins"));
        for (Plugin plugin : server.getPluginManager().getPlugins()) {
            server.getPluginManager().enablePlugin(plugin);
            if (plugin.isEnabled()) {
                System.out.println("Enabled " + plugin.getName());
            }
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                try {
                    if (!execute(server, line.trim())) {
                        server.stop();
                        System.exit(0);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            server.tick();
            next += 50000000L;
            long sleep = (next - System.nanoTime()) / 1000000L;
            if (sleep > 0) {
                Thread.sleep(sleep);
            }
        }
    }

    // join NAME [IP] [PROTOCOL] | quit NAME | as NAME /command args | stop | any console command
    private static boolean execute(CraftServer server, String line) {
        String[] words = line.split(" +", 3);
        if (line.isEmpty()) {
            return true;
        } else if (line.equals("stop")) {
            return false;
        } else if (words[0].equals("join") && words.length >= 2) {
            String[] client = (words.length > 2 ? words[2] : "127.0.0.1").split(" +");
            server.join(words[1], client[0], client.length > 1 ? Integer.parseInt(client[1]) : 210);
        } else if (words[0].equals("quit") && words.length == 2) {
            Player player = online(server, words[1]);
            if (player != null) {
                server.quit(player);
            }
        } else if (words[0].equals("as") && words.length == 3) {
            Player player = online(server, words[1]);
            if (player != null) {
                server.dispatchCommand(player, words[2].startsWith("/") ? words[2].substring(1) : words[2]);
            }
        } else {
            server.dispatchCommand(server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
        }
        return true;
    }

    private static Player online(CraftServer server, String name) {
        for (Player player : server.getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        System.out.println("No player " + name + " is online");
        return null;
    }
}
