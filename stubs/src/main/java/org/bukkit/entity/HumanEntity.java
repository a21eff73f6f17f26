// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {
	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);
}
