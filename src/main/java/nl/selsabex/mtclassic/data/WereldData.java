/*
 * Holds the one shared DataBestand for werelden.yml, created eagerly at class load.
 */
package nl.selsabex.mtclassic.data;

public class WereldData extends DataBestand {
	
	private static final WereldData instance = new WereldData();
	
	private WereldData() {
		super("werelden.yml");
	}
	
	public static WereldData getInstance() {
		return instance;
	}
}
