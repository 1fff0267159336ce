/*
 * Handles /xemcore: with no arguments it prints a help list headed by the version from the plugin
 * descriptor, "reload" rereads the config from disk, and "tabfix" reapplies the configured tab
 * header and footer to the sender. Any other first word, or any extra arguments after reload or
 * tabfix, produces no output at all.
 */
package me.tallario.xemcore2.command.commands;

import me.tallario.xemcore2.XemCore2;
import me.tallario.xemcore2.command.CommandInfo;
import me.tallario.xemcore2.command.PluginCommand;
import me.tallario.xemcore2.utils.Utils;

import org.bukkit.entity.Player;

@CommandInfo(name = "xemcore", requiresPlayer=true)
public class XemCoreCommand extends PluginCommand {

    @Override
    public void execute(Player player, String[] args) {

        if (args.length == 0) {

            player.sendMessage(Utils.translate("&8[ &3&lXemCore &8- &fVersion " + XemCore2.getInstance().getDescription().getVersion() + "&8]"));
            player.sendMessage(Utils.translate(" "));
            player.sendMessage(Utils.translate(" &3/xemcore reload &8- &7Reloads configuration files"));
            player.sendMessage(Utils.translate(" &3/gmc &8- &7Change gamemode to Creative"));
            player.sendMessage(Utils.translate(" &3/gms &8- &7Change gamemode to Survival"));
            player.sendMessage(Utils.translate(" &3/gma &8- &7Change gamemode to Adventure"));
            player.sendMessage(Utils.translate(" &3/gmsp &8- &7Change gamemode to Spectator"));
            player.sendMessage(Utils.translate(" "));

        } else if (args[0].equalsIgnoreCase("reload") && args.length == 1) {

            // Commands and listeners call getConfig on every use, so edited messages take effect
            // without a restart.
            XemCore2.getInstance().reloadConfig();
            player.sendMessage(Utils.translate("&3XemCore > &fReload Configuration."));


        } else if (args[0].equalsIgnoreCase("tabfix") && args.length == 1) {

            // Applies the same header and footer that PlayerJoin sets on join, but only to the
            // sender.
            player.setPlayerListHeaderFooter(Utils.translate(XemCore2.getInstance().getConfig().getString("Tablist.Header")), Utils.translate(XemCore2.getInstance().getConfig().getString("Tablist.Footer")));
            player.sendMessage(Utils.translate("&3XemCore > &fTab refreshed & reassigned"));

        }

    }

}
