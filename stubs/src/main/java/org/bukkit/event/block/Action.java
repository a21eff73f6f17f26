// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
