// Stand-in for Bukkit's PlayerEvent, not the real class: an event about one player, with the message it shows.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {

    private final Player player;
    protected String message;

    protected PlayerEvent(Player player, String message) { this.player = player; this.message = message; }

    public Player getPlayer() { return player; }

}
