// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();

	boolean isOnline();
}
