// Stand-in for Bukkit's JavaPlugin, not the real class: a plug-in's main class as the stand-in Server loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private Server server;
    private PluginDescriptionFile description;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    /** Creates the main class that plugin.yml names, in a class loader of its own. */
    public static JavaPlugin load(Server server, File jar) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()});
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.description = description;
        for (String name : description.getCommands().keySet()) plugin.commands.put(name, new Command());
        return plugin;
    }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return server; }

    public PluginDescriptionFile getDescription() { return description; }

    public Logger getLogger() { return Logger.getLogger(description.getName()); }

    /** Null for a command that plugin.yml does not declare. */
    public Command getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        try {
            config = new FileConfiguration(new File("plugins/" + description.getName(), "config.yml"), getClass().getResourceAsStream("/config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save();
        } catch (IOException e) {
            // A failed write throws here, whereas Bukkit's saveConfig logs the error and carries
            // on.
            throw new UncheckedIOException(e);
        }
    }

}
