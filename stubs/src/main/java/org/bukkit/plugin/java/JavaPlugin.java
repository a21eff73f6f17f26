// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	/** Set by the server that loads the plug-in: plugins/&lt;name&gt;. */
	private File dataFolder;

	@Override
	public final File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
