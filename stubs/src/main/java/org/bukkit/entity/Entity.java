// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.World;

public interface Entity {
	World getWorld();

	List<Entity> getNearbyEntities(double x, double y, double z);

	EntityType getType();
}
