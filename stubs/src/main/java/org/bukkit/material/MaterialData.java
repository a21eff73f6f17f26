// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	private final Material type;
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MaterialData && ((MaterialData) obj).type == type && ((MaterialData) obj).data == data;
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + data;
	}
}
