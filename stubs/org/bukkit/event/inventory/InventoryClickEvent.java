// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

	private final Inventory clicked;
	private final int slot;

	public InventoryClickEvent(InventoryView view, Inventory clicked, int slot) {
		super(view);
		this.clicked = clicked;
		this.slot = slot;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	/**
	 * Does nothing here; in Bukkit a cancelled click leaves the items unmoved.
	 */
	public void setCancelled(boolean cancel) {
	}
}
