// Stand-in for Bukkit's ChatColor, not the real enum: only the colour code translation.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    /** The char before a colour or format code (0-9, a-f, k-o, r, either case) becomes '§'. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=(?i)[0-9a-fk-or])", "§");
    }

}
