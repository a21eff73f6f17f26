/*
 * Holds the single shared DataBestand for messages.yml, created when the class first loads.
 */
package nl.selsabex.mtclassic.data;

public class Messages extends DataBestand {
	
	private static final Messages instance = new Messages();
	
	private Messages() {
		super("messages.yml");
	}
	
	public static Messages getInstance() {
		return instance;
	}
}
