// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	int getSize();

	String getTitle();

	InventoryHolder getHolder();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	boolean containsAtLeast(ItemStack item, int amount);
}
