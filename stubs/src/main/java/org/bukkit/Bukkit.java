// Stand-in for Bukkit's static API, not the real class.
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;

public final class Bukkit {

    /** The online players, case ignored; the Server adds them on join and removes them on quit. */
    static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public static Player getPlayer(String name) { return players.get(name); }

}
