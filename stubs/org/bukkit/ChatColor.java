// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {
    /**
     * Null throws; Bukkit returns null.
     */
    public static String stripColor(String text) { return text.replaceAll("(?i)§[0-9a-fk-or]", ""); }
    public static String translateAlternateColorCodes(char alt, String text) { return text.replaceAll("(?i)\\Q" + alt + "\\E([0-9a-fk-or])", "§$1"); }
}
