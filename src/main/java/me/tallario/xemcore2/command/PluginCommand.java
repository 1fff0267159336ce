/*
 * Base class for the plugin's commands: onCommand reads the subclass's CommandInfo annotation and
 * refuses a sender who lacks its permission, then a non-player sender when a player is required,
 * before handing the sender and arguments to execute.
 */
package me.tallario.xemcore2.command;

import me.tallario.xemcore2.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class PluginCommand implements CommandExecutor {

    private final CommandInfo commandInfo = getClass().getAnnotation(CommandInfo.class);

    public CommandInfo getCommandInfo() { return commandInfo; }

    public abstract void execute(Player player, String[] args);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // A sender who lacks the permission, when one is set, is refused, and so is the console
        // when the command needs a player.
        if (!commandInfo.permission().isEmpty() && !sender.hasPermission(commandInfo.permission())) {
            sender.sendMessage(Utils.translate("&3XemCore > &fYou do not have permission to use this command."));
            // Returning true even on a refusal tells Bukkit the command was handled, so it does
            // not also print the usage text from plugin.yml.
            return true;
        }

        if (commandInfo.requiresPlayer() && !(sender instanceof Player)) {
            sender.sendMessage(Utils.translate("&3XemCore > &fOnly players can use this command."));
            return true;
        }

        execute((Player) sender, args);
        return true;

    }

}
