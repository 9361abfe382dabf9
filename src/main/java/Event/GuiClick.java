/*
 * Drives the repair GUI from Bukkit events, and the GUI's title is the only thing that ties these
 * events to the window. Admin-placed anvils are stored in data.yml as "world x y z" strings, and
 * clicking one opens the GUI. While the GUI is open, clicking an unstackable damaged item moves it
 * into the centre slot and remembers it in saveItem. The accept button then charges the Vault
 * economy, and closing the window hands the saved item back. inGui and saveItem are keyed by
 * player and cleared on close.
 */
package Event;

import Data.Data;

import GUI.Gui;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import net.legamemc.RepairGui;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Tracks per-player repair state. inGui marks players who have the repair GUI open, and saveItem
 * holds the item each player placed for repair.
 */
public class GuiClick implements Listener {

	/**
	 * A single Gui per listener, so the accept and cancel stacks compared against clicks are the
	 * ones button() fills.
	 */
	public Gui gui = new Gui();

	/**
	 * Set when an inventory with the GUI title opens; the value is always true and only the key's
	 * presence is checked.
	 */
	public HashMap<Player, Boolean> inGui = new HashMap<Player, Boolean>();
	/**
	 * Static so Data and Gui can read the saved item when they work out the cost and the lore.
	 */
	public static HashMap<Player, ItemStack> saveItem = new HashMap();
	
	public EconomyResponse r;

	@EventHandler
	public void onGuiOpen(InventoryOpenEvent e) {
		Player p = (Player) e.getPlayer();
		Inventory inv = e.getInventory();
		if (inv.getName().equals(ChatColor.translateAlternateColorCodes('&', Data.getGuiName()))) {
			inGui.put(p, true);
		}
	}

	@EventHandler
	public ItemStack getClickedItem(InventoryClickEvent e) {
		ItemStack item = e.getCurrentItem();
		Inventory clickInv = e.getClickedInventory();

		// Returns the item only when it is not the background material and is unstackable with an
		// amount of one; a click outside any inventory gives null.
		if (clickInv == null) {
			return null;
		} else if (!(item.getType().equals(Gui.background.getType())) && (!(item.getMaxStackSize() > 1 || item.getAmount() > 1))) {
			return item;
		}
		return null;
	}

	@EventHandler
	public void onGuiClick(InventoryClickEvent e) {
		Inventory clickInv = e.getClickedInventory();
		Player p = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		int slot = e.getSlot();

		if (clickInv == null) {
			return;
		}
		
		Material m = Material.getMaterial(item.getTypeId());
		
		if (clickInv.getName().equals(ChatColor.translateAlternateColorCodes('&', Data.getGuiName()))) {
			// Every click inside the GUI is cancelled, so nothing can be taken out of it; only
			// stained-glass stacks go on to the button checks, which match by display name.
			e.setCancelled(true);

			if (!(item.getType().equals(Material.STAINED_GLASS))) {
				return;
			}
			
			if (item.getItemMeta().getDisplayName().equals(gui.accept.getItemMeta().getDisplayName())) {
				// The cost is evaluated twice, once for the balance check and once for the
				// withdrawal, each time from the current saved item.
				if(RepairGui.getMoney(p) >= Data.getCost(p)) {
					r = RepairGui.econ.withdrawPlayer(p, Data.getCost(p));
					if (r.transactionSuccess()) {
						item.setDurability(m.getMaxDurability());
						if(Data.getSoundBoolean()) {
							try{
								p.playSound(p.getLocation(), Sound.valueOf(Data.getSound()), 1, 1);
							} catch (Exception ec) {
								// An unknown sound name makes Sound.valueOf throw; the warning is
								// then printed six times to the console and the repair still
								// completes.
								for(int k = 0;k<=5;k++) {
									Data.plugin.getServer().getConsoleSender().sendMessage(Data.getSound().toUpperCase() + " is not a valid sound!");
								}
							}
						}
						saveItem.get(p).setDurability(m.getMaxDurability());
						// Closing fires onGuiClose, which returns the saved item to the player.
						p.closeInventory();
					}else {
						Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Something went wrong!!!");
					}
				}else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Data.notEnoughMoney()));
				}
			}

			if (item.getItemMeta().getDisplayName().equals(gui.cancel.getItemMeta().getDisplayName())) {
				p.closeInventory();
			}
		}

		// This second phase covers any click while the GUI is open, including clicks in the
		// player's own inventory. Those clicks are cancelled too, and only a single unstackable
		// item with a non-zero durability value is taken.
		if (inGui.containsKey(p)) {
			e.setCancelled(true);
			
			if (((item.getMaxStackSize() > 1 || item.getAmount() > 1) || (item.getType().equals(Material.AIR))) || (item.getDurability() == 0)) {
				return;
			} else {
				gui.putItem(getClickedItem(e), p);
				// The slot is cleared by hand because the cancelled event leaves the item where it
				// was.
				p.getInventory().setItem(slot, new ItemStack(Material.AIR));
				// A second item swaps places with the first: the old item goes back to the player
				// after the new one has left its slot, so that it always has room.
				if(saveItem.containsKey(p)) {
					p.getInventory().addItem(saveItem.get(p));
				}
				saveItem.put(p, item);
				// The buttons are rebuilt after saveItem holds the new item, because their lore
				// and price read it.
				gui.button(p.getOpenInventory(), item.getDurability(), p);
			}
		}
	}

	@EventHandler
	public void onGuiClose(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();
		Inventory inv = e.getInventory();

		if (inv.getName().equals(ChatColor.translateAlternateColorCodes('&', Data.getGuiName()))) {			
			if(saveItem.containsKey(p)) {
				// addItem returns the stacks that did not fit; those are dropped at the player's
				// feet.
				for (ItemStack left : p.getInventory().addItem(saveItem.get(p)).values()) {
					p.getWorld().dropItemNaturally(p.getLocation(), left);
				}
				saveItem.remove(p);
			}
			gui.resetGui(p.getOpenInventory());
			inGui.remove(p);
		}
	}
	
	public File configFile = new File(Data.plugin.getDataFolder(),"data.yml");
	public FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
	/**
	 * Loaded once, when the listener is built; onPut and onBreak keep this list and data.yml in
	 * step.
	 */
	List<String> list = config.getStringList("Anvil");
	
	@EventHandler
	public void onClickAnvil(PlayerInteractEvent e) {
		Block b = e.getClickedBlock();
		Player p = e.getPlayer();
		
		Action action = e.getAction();
		
		if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_AIR)) {
			return;
		}
		// Sneaking left-clicks pass through, so a registered anvil can still be broken.
		if(p.isSneaking() && action.equals(Action.LEFT_CLICK_BLOCK)) {
			return;
		}
		if(Data.plugin.getConfig().getBoolean("Open-GUI.anvil") == false) {
			return;
		}
		
		Location loc = b.getLocation();
		
		if(b.getType().equals(Material.ANVIL)) {
			// Keys use the block's double coordinates, such as "world 10.0 64.0 -3.0", matching
			// what onPut writes; cancelling stops the normal anvil interaction.
			if(list.contains(loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ())) {
				e.setCancelled(true);
				Gui.openGui(p);
			}
		}else {
			return;
		}
	}
	
	@EventHandler
	public void onPut(BlockPlaceEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		Location loc = e.getBlock().getLocation();
		if(b.getType().equals(Material.ANVIL)) {
			// Only anvils placed by holders of repairgui.admin.anvil are registered, and the file
			// is rewritten on every change.
			if(p.hasPermission("repairgui.admin.anvil")) {
		        list.add(loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
		        config.set("Anvil", list);
		        try {
					config.save(configFile);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		Location loc = e.getBlock().getLocation();
		if(b.getType().equals(Material.ANVIL)) {
			if(p.hasPermission("repairgui.admin.anvil")) {
				list.remove(loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
				config.set("Anvil", list);
				try {
					config.save(configFile);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}
}
