// Stand-in for Bukkit's Player, not the real interface: an online player; what it would see is printed.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(String name) { super(name, false); }

    public void setGameMode(GameMode mode) { System.out.println(getName() + "'s game mode is now " + mode); }

    public void setPlayerListHeaderFooter(String header, String footer) {
        System.out.println(getName() + "'s tab header: " + header + " | footer: " + footer);
    }

}
