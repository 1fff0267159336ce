/*
 * Replaces the quit broadcast with the configured QuitMessage, with each <player> replaced by the
 * leaving player's name and colour codes translated.
 */
package me.tallario.xemcore2.listeners;

import me.tallario.xemcore2.XemCore2;
import me.tallario.xemcore2.utils.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {

        event.setQuitMessage(Utils.translate(XemCore2.getInstance().getConfig().getString("QuitMessage").replaceAll("<player>", event.getPlayer().getName())));

    }

}
