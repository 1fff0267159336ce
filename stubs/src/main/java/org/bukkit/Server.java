// Stand-in for a Minecraft server, not the real one: it loads the plug-in jars in plugins/, takes console lines
// (see the README) and prints what players and the console would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * In Bukkit, Server is an interface that a real server implements; this class instead has a main
 * method that runs the whole console loop itself.
 */
public final class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public PluginManager getPluginManager() { return pluginManager; }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server();
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) server.plugins.add(JavaPlugin.load(server, jar));
        for (JavaPlugin plugin : server.plugins) plugin.onEnable();
        System.out.println("Done");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.console(line.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (JavaPlugin plugin : server.plugins) plugin.onDisable();
    }

    /** "/command" is the console's; "NAME /command" is typed by that player. */
    private void console(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String name = words.length < 2 ? "" : words[1].startsWith("/") ? words[0] : words[1];
        Player player = Bukkit.getPlayer(name);
        if (line.startsWith("/")) {
            dispatch(new CommandSender("CONSOLE", true), line.substring(1));
        } else if (words[0].equals("join")) {
            player = new Player(name);
            Bukkit.players.put(name, player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
            pluginManager.callEvent(event);
            System.out.println(event.getJoinMessage());
        } else if (player == null) {
            System.out.println("No online player or console line: " + line);
        } else if (words[0].equals("quit")) {
            Bukkit.players.remove(name);
            PlayerQuitEvent event = new PlayerQuitEvent(player, name + " left the game");
            pluginManager.callEvent(event);
            System.out.println(event.getQuitMessage());
        } else if (words[0].equals("op")) {
            player.setOp(true);
            System.out.println("Made " + name + " a server operator");
        } else {
            dispatch(player, words[1].substring(1));
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(words[0]);
            // When an executor returns false, this stub tries the next plugin and finally replies
            // "Unknown command."; Bukkit would instead send the command's usage text.
            if (command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) return;
        }
        sender.sendMessage("Unknown command.");
    }

}
