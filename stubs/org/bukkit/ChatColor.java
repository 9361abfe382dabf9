// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altChar, text);
	}
}
