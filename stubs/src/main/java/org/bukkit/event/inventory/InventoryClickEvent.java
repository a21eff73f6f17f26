// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final int rawSlot;
	private final ItemStack currentItem;
	private final boolean leftClick;
	private boolean cancelled;

	/**
	 * inventory is the top inventory of the view; currentItem is null for an empty slot.
	 */
	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int rawSlot, ItemStack currentItem, boolean leftClick) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.currentItem = currentItem;
		this.leftClick = leftClick;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public boolean isLeftClick() {
		return leftClick;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
