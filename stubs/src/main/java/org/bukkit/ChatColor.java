// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), BLUE('9'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
