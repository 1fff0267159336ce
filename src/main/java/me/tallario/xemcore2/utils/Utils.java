/*
 * Turns &-prefixed colour codes into Minecraft formatting codes for the plugin's chat, join, quit
 * and tab text.
 */
package me.tallario.xemcore2.utils;

import org.bukkit.ChatColor;

public class Utils {

    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

}
