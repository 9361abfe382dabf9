// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		// Ignores owner, unlike Bukkit, which records it as holder.
		return new Inventory(title, size);
	}
}
