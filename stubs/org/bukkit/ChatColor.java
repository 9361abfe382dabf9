// Stand-in for Bukkit's ChatColor, handing on to bungeecord-chat's.
package org.bukkit;

public enum ChatColor {
	RED;

	@Override
	public String toString() {
		return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
	}

	public static String translateAlternateColorCodes(char altChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altChar, text);
	}
}
