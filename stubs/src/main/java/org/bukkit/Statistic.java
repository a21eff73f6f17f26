// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit;

public enum Statistic {
	WALK_ONE_CM, SPRINT_ONE_CM, SWIM_ONE_CM
}
