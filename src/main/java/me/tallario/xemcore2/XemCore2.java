/*
 * Plugin entry point: on enable it stores itself in a static field, writes default config values
 * to disk, then finds and registers event listeners and commands by scanning sub-packages with
 * Reflections. Other classes reach the live configuration through getInstance, so the field is
 * assigned before any listener or command is registered. Registration only finds classes inside
 * the listeners and command.commands packages beneath this class's own package, and the field is
 * cleared again on disable.
 */
package me.tallario.xemcore2;

import java.lang.reflect.InvocationTargetException;

import me.tallario.xemcore2.command.PluginCommand;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.reflections.Reflections;

public final class XemCore2 extends JavaPlugin {

    private static XemCore2 instance;
    public static XemCore2 getInstance() { return instance; }

    @Override
    public void onEnable() {

        // Plugin startup logic

        instance = this;

        // Missing keys are filled in from the defaults bundled with the plugin, and saveConfig
        // writes them out, so later getString lookups find the default text.
        getConfig().options().copyDefaults(true);

        this.saveConfig();

        events();
        commands();

        getLogger().info("Plugin Enabled");

    }

    @Override
    public void onDisable() {

        // Plugin shutdown logic

        instance = null;

        getLogger().info("Plugin Disabled");

    }

    private void events() {
        String packageName = this.getClass().getPackage().getName() + ".listeners";
        Reflections reflections = new Reflections(packageName);

        // Each Listener subtype needs an accessible no-argument constructor; a class that fails to
        // instantiate has its stack trace printed and is skipped, while the rest still register.
        for (Class<? extends Listener> clazz : reflections.getSubTypesOf(Listener.class)) {
            try {

                Listener listener = clazz.getDeclaredConstructor().newInstance();
                getServer().getPluginManager().registerEvents(listener, this);
                getLogger().info("Registered event - " + listener.getClass().getName());

            } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    private void commands() {
        String packageName = this.getClass().getPackage().getName() + ".command.commands";
        Reflections reflections = new Reflections(packageName);

        for (Class<? extends PluginCommand> clazz : reflections.getSubTypesOf(PluginCommand.class)) {
            try {

                PluginCommand pluginCommand = clazz.getDeclaredConstructor().newInstance();
                // getCommand returns null unless the name from CommandInfo is also declared in the
                // plugin descriptor, so each annotated command name must be listed there as well.
                this.getCommand(pluginCommand.getCommandInfo().name()).setExecutor(pluginCommand);
                getLogger().info("Registered command - " + pluginCommand.getCommandInfo().name());

            } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

}
