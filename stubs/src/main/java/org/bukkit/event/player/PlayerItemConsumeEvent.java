// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerItemConsumeEvent extends PlayerEvent {
	private final ItemStack item;

	public PlayerItemConsumeEvent(Player player, ItemStack item) {
		super(player);
		this.item = item;
	}

	public ItemStack getItem() {
		return item.clone();
	}
}
