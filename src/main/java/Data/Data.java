/*
 * Reads the repair GUI's settings from the plugin config: titles, button and background items,
 * messages and sound options. The repair price comes from a configured arithmetic expression. That
 * expression is filled in from the player's saved item in GuiClick and evaluated by one shared
 * JavaScript engine.
 */
package Data;

import Event.GuiClick;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import net.legamemc.RepairGui;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Data {
	
	/**
	 * Looked up once, when the class is first used, and every getter reads the config through it.
	 */
	public static Plugin plugin = RepairGui.getPlugin(RepairGui.class);
	
	static ScriptEngineManager mgr = new ScriptEngineManager();
	/**
	 * One engine serves every cost evaluation; getEngineByName returns null when the runtime has
	 * no JavaScript engine.
	 */
	static ScriptEngine engine = mgr.getEngineByName("JavaScript");
	
	public static String getGuiName() {
		return plugin.getConfig().getString("Gui-Name");
	}
	public static String getAccept() {
		return plugin.getConfig().getString("Button.accept.item");
	}
	public static String getAcceptName() {
		return plugin.getConfig().getString("Button.accept.display-name");
	}
	public static int getAcceptData() {
		return plugin.getConfig().getInt("Button.accept.data");
	}
	public static String getCancel() {
		return plugin.getConfig().getString("Button.cancel.item");
	}
	public static String getCancelName() {
		return plugin.getConfig().getString("Button.cancel.display-name");
	}
	public static int getCancelData() {
		return plugin.getConfig().getInt("Button.cancel.data");
	}
	public static String getBackground() {
		return plugin.getConfig().getString("Background.item");
	}
	public static int getBackgroundData() {
		return plugin.getConfig().getInt("Background.data");
	}
	public static String getBackgroundName() {
		return plugin.getConfig().getString("Background.display_name");
	}
	public static String notEnoughMoney() {
		return plugin.getConfig().getString("Message.not-enough-money");
	}
	// Evaluates the configured cost expression with the saved item's values filled in
	public static double getCost(Player p){
		// The player must already have an entry in GuiClick.saveItem. For example,
		// "{Durability}*2+{EnchantAmount}" with durability 10 and two enchantments becomes
		// "10*2+2", which evaluates to 22.0.
		String expression = plugin.getConfig().getString("repair-cost").replace("{Durability}",GuiClick.saveItem.get(p).getDurability()+"").replace("{EnchantAmount}", GuiClick.saveItem.get(p).getEnchantments().size()+"");
		try {
			// The engine returns an Integer or a Double.
			return ((Number) engine.eval(expression)).doubleValue();
		} catch (ScriptException e) {
			// A malformed expression in the config reaches the caller as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}
	public static String getCostS(Player p) {
		// Only {Durability} is substituted here, so the result is the expression text, not a
		// number.
		return plugin.getConfig().getString("repair-cost").replace("{Durability}",GuiClick.saveItem.get(p).getDurability()+"");
	}
	public static String getSound() {
		return plugin.getConfig().getString("repair-sound.sound");
	}
	public static Boolean getSoundBoolean() {
		return plugin.getConfig().getBoolean("repair-sound.enable");
	}
	public static String noPermission() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Message.no-permission"));
	}

}
