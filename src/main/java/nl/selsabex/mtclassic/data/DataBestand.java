package nl.selsabex.mtclassic.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * One .yml file in the plugin's data folder. The subclasses are the singletons the plugin uses.
 */
public abstract class DataBestand {
	
	private final String naam;
	private File bestand;
	private FileConfiguration data;
	
	protected DataBestand(String naam) {
		this.naam = naam;
	}
	
	/**
	 * Makes the data folder and the file when they are missing, then loads the file.
	 */
	public void setup(Plugin p) {
		p.getDataFolder().mkdirs();
		bestand = new File(p.getDataFolder(), naam);
		try {
			bestand.createNewFile();
		} catch (IOException e) {
			System.out.println("§c" + naam + " kon niet worden aangemaakt: " + e.getMessage());
		}
		data = YamlConfiguration.loadConfiguration(bestand);
	}
	
	public FileConfiguration getData() {
		return data;
	}
	
	public void saveData() {
		try {
			data.save(bestand);
		} catch (IOException e) {
			System.out.println("§c" + naam + " kon niet worden opgeslagen: " + e.getMessage());
		}
	}
}
