// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR(0, 0, 0), DIRT(3, 64, 0), STAINED_GLASS(95, 64, 0), ANVIL(145, 64, 0), STAINED_GLASS_PANE(160, 64, 0),
	IRON_PICKAXE(257, 1, 250), BOW(261, 1, 384), DIAMOND_SWORD(276, 1, 1561);

	private final int id;
	private final int maxStack;
	private final short durability;

	Material(int id, int maxStack, int durability) {
		this.id = id;
		this.maxStack = maxStack;
		this.durability = (short) durability;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return maxStack;
	}

	public short getMaxDurability() {
		return durability;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Only a case-blind name match; Bukkit also turns spaces into underscores.
	 */
	public static Material matchMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equalsIgnoreCase(name)) {
				return m;
			}
		}
		return null;
	}
}
