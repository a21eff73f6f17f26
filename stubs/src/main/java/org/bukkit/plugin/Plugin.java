// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();

	void onEnable();

	void onDisable();
}
