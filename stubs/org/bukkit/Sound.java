// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
	BLOCK_ANVIL_USE, BLOCK_ANVIL_LAND
}
