// Stand-in for Bukkit's World.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

import server.Console;

public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints only; Bukkit spawns an item entity.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		Console.print("drop: " + item.getType());
	}
}
