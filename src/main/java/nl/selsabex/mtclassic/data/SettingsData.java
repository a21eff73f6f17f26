/*
 * Holds the one shared DataBestand for settings.yml, built once when the class loads.
 */
package nl.selsabex.mtclassic.data;

public class SettingsData extends DataBestand {
	
	private static final SettingsData instance = new SettingsData();
	
	private SettingsData() {
		super("settings.yml");
	}
	
	public static SettingsData getInstance() {
		return instance;
	}
}
