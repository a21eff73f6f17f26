// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class AsyncPlayerPreLoginEvent extends Event {
	private final String name;

	public AsyncPlayerPreLoginEvent(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
