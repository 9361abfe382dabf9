package net.legamemc;

import Event.GuiClick;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class RepairGui extends JavaPlugin {

	public static Economy econ;

	@Override
	public void onEnable() {
		// Saved before GuiClick is made: Data and Gui read the config when first touched.
		saveDefaultConfig();
		econ = getServer().getServicesManager().load(Economy.class);
		getServer().getPluginManager().registerEvents(new GuiClick(), this);
	}

	public static double getMoney(Player p) {
		return econ.getBalance(p);
	}
}
