/*
 * Switches a player to Adventure mode: with no arguments the sender, with one argument the online
 * player of that name, and with two or more nothing happens and nothing is sent. Messages come
 * from config keys under Command.GMA, and an unknown target gets Messages.InvalidTarget.
 */
package me.tallario.xemcore2.command.commands;

import me.tallario.xemcore2.XemCore2;
import me.tallario.xemcore2.command.CommandInfo;
import me.tallario.xemcore2.command.PluginCommand;
import me.tallario.xemcore2.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

@CommandInfo(name="gma", permission="xemcore.gma", requiresPlayer=true)
public class GMA_Command extends PluginCommand {

    GameMode gm = GameMode.ADVENTURE;

    @Override
    public void execute(Player player, String[] args) {

        if (args.length == 0) {

            player.setGameMode(gm);
            player.sendMessage(Utils.translate(XemCore2.getInstance().getConfig().getString("Command.GMA.SingleMessage")));

        } else if (args.length == 1) {

            // Returns null when no online player matches, which the next line reports.
            Player target = Bukkit.getPlayer(args[0]);

            if (target == null) { player.sendMessage(Utils.translate(XemCore2.getInstance().getConfig().getString("Messages.InvalidTarget"))); return; }

            target.setGameMode(gm);
            // Only the sender gets a confirmation; the target is not told.
            player.sendMessage(Utils.translate(XemCore2.getInstance().getConfig().getString("Command.GMA.OtherMessage")));

        }

    }

}
