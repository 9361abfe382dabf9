// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

import server.Console;

public class Player {

	public final Set<String> permissions = new HashSet<>();
	private final Location location = new Location(new World("world"), 0, 64, 0);
	private final Inventory inventory = new Inventory("Inventory", 36);
	private InventoryView view = new InventoryView(inventory, this);
	private boolean sneaking;

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	/**
	 * Fires no close event for the replaced view, unlike Bukkit, which closes it first.
	 */
	public InventoryView openInventory(Inventory top) {
		view = new InventoryView(top, this);
		Bukkit.getServer().getPluginManager().callEvent(new InventoryOpenEvent(view));
		return view;
	}

	public void closeInventory() {
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
		view = new InventoryView(inventory, this);
	}

	public void sendMessage(String message) {
		Console.print("message: " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Console.print("sound: " + sound);
	}

	/**
	 * Only added names count; Bukkit also applies defaults and op status.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}
}
