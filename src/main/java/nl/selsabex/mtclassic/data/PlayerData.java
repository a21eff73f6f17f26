/*
 * Holds the one shared DataBestand for playerdata.yml, created eagerly at class load.
 */
package nl.selsabex.mtclassic.data;

public class PlayerData extends DataBestand {
	
	private static final PlayerData instance = new PlayerData();
	
	private PlayerData() {
		super("playerdata.yml");
	}
	
	public static PlayerData getInstance() {
		return instance;
	}
}
