// Stand-in server console, whose commands README.md lists.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void print(String line) {
		System.out.println(ChatColor.stripColor(line));
	}

	public static void main(String[] args) throws Exception {
		Configuration description = ConfigurationProvider.getProvider(YamlConfiguration.class)
				.load(Console.class.getResourceAsStream("/plugin.yml"));
		Economy economy = new Economy();
		Bukkit.getServer().getServicesManager().register(Economy.class, economy);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.enable(new File(args.length > 0 ? args[0] : ".", "plugins/" + description.getString("name")));

		Player steve = new Player();
		World world = steve.getWorld();
		PluginManager events = Bukkit.getServer().getPluginManager();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] a = line.trim().split("\\s+");
			try {
				switch (a[0]) {
				case "perm":
					steve.permissions.add(a[1]);
					break;
				case "money":
					economy.depositPlayer(steve, Double.parseDouble(a[1]));
					break;
				case "give":
					ItemStack item = new ItemStack(Material.valueOf(a[1]), 1, a.length > 2 ? Short.parseShort(a[2]) : 0);
					for (int k = 3; k < a.length; k++) {
						item.addUnsafeEnchantment(Enchantment.valueOf(a[k]), 1);
					}
					steve.getInventory().addItem(item);
					break;
				case "sneak":
					steve.setSneaking(!steve.isSneaking());
					break;
				case "place":
					events.callEvent(new BlockPlaceEvent(block(world, a, 1), steve));
					break;
				case "break":
					events.callEvent(new BlockBreakEvent(block(world, a, 1), steve));
					break;
				case "interact":
					events.callEvent(new PlayerInteractEvent(steve, Action.valueOf(a[1]), a.length > 2 ? block(world, a, 2) : null));
					break;
				case "click":
					events.callEvent(new InventoryClickEvent(steve.getOpenInventory(), side(steve, a[1]), Integer.parseInt(a[2])));
					break;
				case "close":
					steve.closeInventory();
					break;
				case "look":
					ItemStack look = side(steve, a[1]).getItem(Integer.parseInt(a[2]));
					print("item: " + look.getType() + " damage=" + look.getDurability() + " amount=" + look.getAmount()
							+ " name=" + look.getItemMeta().getDisplayName() + " lore=" + look.getItemMeta().getLore());
					break;
				case "status":
					print("status: " + steve.getOpenInventory().getTopInventory().getName() + ", balance " + economy.getBalance(steve));
					break;
				default:
					print("unknown: " + line);
				}
			} catch (RuntimeException e) {
				print("unknown: " + line);
			}
		}
	}

	private static Block block(World world, String[] a, int i) {
		return new Block(Material.valueOf(a[i]), new Location(world, Double.parseDouble(a[i + 1]),
				Double.parseDouble(a[i + 2]), Double.parseDouble(a[i + 3])));
	}

	private static Inventory side(Player player, String side) {
		return side.equals("top") ? player.getOpenInventory().getTopInventory() : player.getInventory();
	}
}
