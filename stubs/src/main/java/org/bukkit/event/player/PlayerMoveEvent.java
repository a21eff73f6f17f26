// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
