/*
 * Replaces the join broadcast with the configured JoinMessage, with the player's name put in place
 * of <player>, and gives the joining player the configured tab list header and footer.
 */
package me.tallario.xemcore2.listeners;

import me.tallario.xemcore2.XemCore2;
import me.tallario.xemcore2.utils.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {

        // replaceAll takes a regex, but <player> contains no special characters, so it matches
        // literally.
        event.setJoinMessage(Utils.translate(XemCore2.getInstance().getConfig().getString("JoinMessage").replaceAll("<player>", event.getPlayer().getName())));

        event.getPlayer().setPlayerListHeaderFooter(Utils.translate(XemCore2.getInstance().getConfig().getString("Tablist.Header")), Utils.translate(XemCore2.getInstance().getConfig().getString("Tablist.Footer")));

    }

}
