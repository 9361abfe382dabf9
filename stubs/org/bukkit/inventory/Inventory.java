// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int index) {
		// Empty slots give an AIR stack, unlike Bukkit, which returns null.
		return items[index] == null ? new ItemStack(Material.AIR) : items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = new ItemStack(item);
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int k = 0; k < add.length; k++) {
			int free = 0;
			while (free < items.length && getItem(free).getType() != Material.AIR) {
				free++;
			}
			if (free < items.length) {
				setItem(free, add[k]);
			} else {
				left.put(k, add[k]);
			}
		}
		return left;
	}
}
