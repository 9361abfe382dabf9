// Stand-in for Vault's Economy: balances kept in memory, each starting at 0.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Vault's Economy is an interface; this stub is a concrete class.
 */
public class Economy {

	private final Map<Player, Double> balances = new HashMap<>();

	public double getBalance(Player player) {
		return balances.getOrDefault(player, 0.0);
	}

	public EconomyResponse withdrawPlayer(Player player, double amount) {
		return amount > getBalance(player) ? new EconomyResponse(false) : depositPlayer(player, -amount);
	}

	public EconomyResponse depositPlayer(Player player, double amount) {
		balances.put(player, getBalance(player) + amount);
		return new EconomyResponse(true);
	}
}
