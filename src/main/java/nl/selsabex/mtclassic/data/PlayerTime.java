/*
 * Holds the one shared DataBestand for playertime.yml, created eagerly at class load.
 */
package nl.selsabex.mtclassic.data;

public class PlayerTime extends DataBestand {
	
	private static final PlayerTime instance = new PlayerTime();
	
	private PlayerTime() {
		super("playertime.yml");
	}
	
	public static PlayerTime getInstance() {
		return instance;
	}
}
