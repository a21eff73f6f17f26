// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}

	/**
	 * When true, save also writes each default whose path holds no value.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
