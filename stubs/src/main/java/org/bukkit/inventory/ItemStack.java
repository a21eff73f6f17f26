// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	/**
	 * Always 64 here; Bukkit gives the material's own maximum, which is 16 or 1 for some items.
	 */
	public int getMaxStackSize() {
		return 64;
	}

	/**
	 * A copy: changes show only after setItemMeta. An item without meta gives an empty one.
	 */
	public ItemMeta getItemMeta() {
		// Gives meta even for AIR, where Bukkit gives null.
		return meta == null ? new Meta() : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : (Meta) itemMeta.clone();
		return true;
	}

	/**
	 * Equal but for the amount: type, data value and meta.
	 */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && stack.type == type && stack.durability == durability && stack.hasItemMeta() == hasItemMeta()
				&& (!hasItemMeta() || meta.equals(stack.meta));
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta == null ? null : meta.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	/**
	 * Holds only a display name and lore; Bukkit's meta also keeps enchantments, flags and more.
	 */
	private static final class Meta implements ItemMeta {
		private String displayName;
		private List<String> lore;

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}

		@Override
		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<>(lore);
		}

		boolean isEmpty() {
			return displayName == null && lore == null;
		}

		@Override
		public Meta clone() {
			Meta copy = new Meta();
			copy.displayName = displayName;
			copy.setLore(lore);
			return copy;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof Meta && Objects.equals(((Meta) obj).displayName, displayName) && Objects.equals(((Meta) obj).lore, lore);
		}

		@Override
		public int hashCode() {
			return Objects.hash(displayName, lore);
		}
	}
}
