// Stand-in: no registry serves the Bukkit API.
package org.bukkit;

public enum ChatColor {
    YELLOW('e');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }

    public static String translateAlternateColorCodes(char altChar, String text) {
        // Keeps the code letter's case; Bukkit lowercases it.
        return text.replaceAll(altChar + "(?=[0-9a-fk-orxA-FK-ORX])", "\u00a7");
    }
}
