/*
 * Builds the 54-slot repair window. Every slot except 22 holds the background, slot 22 shows the
 * item under repair, and slots 38 and 42 take the accept and cancel buttons once an item is
 * placed. GuiClick calls openGui to show the window, putItem and button after a valid click, and
 * resetGui on close.
 */
package GUI;

import Data.Data;

import Event.GuiClick;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.legamemc.RepairGui;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Gui implements Listener {

	/**
	 * Shared by every open GUI and by GuiClick, which ignores clicks on its material; the data
	 * value is cast to a byte.
	 */
	public static ItemStack background = new ItemStack(Material.matchMaterial(Data.getBackground()), 1, (byte) Data.getBackgroundData());
																		  
	public ItemStack accept = new ItemStack(Material.matchMaterial(Data.getAccept()), 1, (byte) Data.getAcceptData());
																			  
	public ItemStack cancel = new ItemStack(Material.matchMaterial(Data.getCancel()), 1, (byte) Data.getCancelData());
	
	/**
	 * Lore templates are copied from the config once, when the Gui is created.
	 */
	ArrayList<String> acceptLore = new ArrayList<>(Data.plugin.getConfig().getStringList("Button.accept.lore"));
	ArrayList<String> cancelLore = new ArrayList<>(Data.plugin.getConfig().getStringList("Button.cancel.lore"));
	
	public void putItem(ItemStack item, Player p) {
		// Slot 22 is the only slot setupGui leaves empty.
		p.getOpenInventory().setItem(22, item);
	}

	public void button(InventoryView inventoryView, int durability, Player p) {
		buttonMeta(accept.getItemMeta(), cancel.getItemMeta(), p);
		inventoryView.setItem(38, this.accept);
		inventoryView.setItem(42, this.cancel);
	}

	public static void setupGui(InventoryView inventoryView) {
		
		ItemMeta meta = Gui.background.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Data.getBackgroundName()));
		background.setItemMeta(meta);
		
		// Slots 38 and 42 are covered too, so a reset hides the buttons until button() runs again.
		for (int k = 0; k <= 53; k++) {
			if (k != 22) {
				inventoryView.setItem(k, background);
			}
		}
	}

	public void resetGui(InventoryView inventoryView) {
		setupGui(inventoryView);
	}

	public void buttonMeta(ItemMeta acceptMeta, ItemMeta cancelMeta, Player p) {		
		
		acceptMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Data.getAcceptName()));
		
		ArrayList<String> acceptLoreList = new ArrayList();
		ArrayList<String> cancelLoreList = new ArrayList();
		
		for(String line : acceptLore) {
			// Uppercase tokens are replaced line by line. {PRICES} and {MONEY} show the raw
			// double, while the _FORMATTED forms go through format(). Each line evaluates the cost
			// expression again.
			acceptLoreList.add(ChatColor.translateAlternateColorCodes('&', line
					.replace("{DURABILITY}",GuiClick.saveItem.get(p).getDurability()+"")
					.replace("{ENCHANTAMOUNT}", GuiClick.saveItem.get(p).getEnchantments().size()+"")
					.replace("{PRICES}", Data.getCost(p) + "")
					.replace("{MONEY}", RepairGui.getMoney(p)+"")
					.replace("{MONEY_FORMATTED}", format(RepairGui.getMoney(p)))
					.replace("{PRICES_FORMATTED}", format(Data.getCost(p)))));
		}
		for(String line : cancelLore) {
			cancelLoreList.add(ChatColor.translateAlternateColorCodes('&', line
					.replace("{DURABILITY}",GuiClick.saveItem.get(p).getDurability()+"")
					.replace("{ENCHANTAMOUNT}", GuiClick.saveItem.get(p).getEnchantments().size()+"")
					.replace("{PRICES}", Data.getCost(p) + "")
					.replace("{MONEY}", RepairGui.getMoney(p)+"")
					.replace("{MONEY_FORMATTED}", format(RepairGui.getMoney(p)))
					.replace("{PRICES_FORMATTED}", format(Data.getCost(p)))));
		}
		
		acceptMeta.setLore(acceptLoreList);
		cancelMeta.setLore(cancelLoreList);
		
		cancelMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Data.getCancelName()));
		
		// These shared stacks are what button() then places in slots 38 and 42.
		accept.setItemMeta(acceptMeta);
		cancel.setItemMeta(cancelMeta);
	}

	public static void openGui(Player p) {
		Inventory inv = Bukkit.createInventory(p, 54,
				ChatColor.translateAlternateColorCodes('&', Data.getGuiName()));
		p.openInventory(inv);
		// Setup runs after opening so that it fills the view the player actually has; the title
		// must equal the one GuiClick compares against.
		setupGui(p.getOpenInventory());
	}
	
	private static String[] suffix = new String[] { "", "k", "m", "b", "t" };
    private static int MAX_LENGTH = 4;

	// Shortens a number to a few characters with a k/m/b/t suffix
	private static String format(double number) {
	    // Values below one keep up to two decimals; for example, 0.5 gives "0.5".
	    if (Math.abs(number) < 1) {
	        return new DecimalFormat("0.##").format(number);
	    }
	    String r = new DecimalFormat("##0E0").format(number);
	    // The exponent digit divided by three picks the suffix: 3 gives "k" and 6 gives "m".
	    r = r.replaceAll("E[0-9]", suffix[Character.getNumericValue(r.charAt(r.length() - 1)) / 3]);
	    // Drops the digit before the suffix until the text fits in four characters and does not
	    // end in a bare point. For example, "1.234k" becomes "1.23k" and then "1.2k", and "12.3k"
	    // becomes "12.k" and then "12k".
	    while (r.length() > MAX_LENGTH || r.matches("[0-9]+\\.[a-z]")) {
	        r = r.substring(0, r.length() - 2) + r.substring(r.length() - 1);
	    }
	    return r;
	}

}
