/*
 * Registers default values for the settings and message stores and saves both, so entries missing
 * from a server's files are filled in while values already present are kept. Both methods call the
 * stores' getData, so they only work after setup, which MinetopiaClassic runs first. The settings
 * hold the first-join values, scoreboard, chat and title options and the salary table that the
 * hourly task reads.
 */
package nl.selsabex.mtclassic.api;

import nl.selsabex.mtclassic.data.Messages;
import nl.selsabex.mtclassic.data.SettingsData;

public class DataAPI {
	
	public static SettingsData sd = SettingsData.getInstance();
	public static Messages m = Messages.getInstance();
	
	/**
	 * The scoreboard entries store '§' colour codes directly, while the other texts use '&' codes.
	 */
	public static void setupsettings() {
		// Classic Settings -------------------------------------------
    	sd.getData().addDefault("Eerste Join.Startfitheid", 20);
    	sd.getData().addDefault("Eerste Join.Startgeld",10000);
    	sd.getData().addDefault("Scoreboard.Titel", "§cMinetopia");
    	sd.getData().addDefault("Scoreboard.Kleur", "§3");
    	sd.getData().addDefault("Fitheid", true);
    	sd.getData().addDefault("Chatradius", 20);
		sd.getData().addDefault("Chatformat", "&3[&bLevel <level>&3] &8[<baan>&8]<naamkleur> <speler>:<chatkleur> <bericht>");
		sd.getData().addDefault("Titel.Toggle", true);
		sd.getData().addDefault("Titel.Eerste regel", "&3Welkom in <wereld>");
		sd.getData().addDefault("Titel.Tweede regel", "&3Je gegevens worden ingeladen...");
		// Salaris
		sd.getData().addDefault("Salaris per level.Level1", 250);
		sd.getData().addDefault("Salaris per level.Level2", 250);
		sd.getData().addDefault("Salaris per level.Level3", 500);
		sd.getData().addDefault("Salaris per level.Level4", 500);
		sd.getData().addDefault("Salaris per level.Level5", 750);
		sd.getData().addDefault("Salaris per level.Level6", 750);
		sd.getData().addDefault("Salaris per level.Level7", 1000);
		sd.getData().addDefault("Salaris per level.Level8", 1000);
		sd.getData().addDefault("Salaris per level.Level9", 1250);
		sd.getData().addDefault("Salaris per level.Level10", 1250);
		sd.getData().addDefault("Salaris per level.Level11", 1500);
		sd.getData().addDefault("Salaris per level.Level12", 1500);
    	// Saving here writes the defaults into the file, because copyDefaults was switched on
    	// before this method runs.
    	sd.saveData();
	}
	public static void addDefaultMessages() {
		// The two title lines are also registered as defaults in the settings store under the same
		// keys.
		m.getData().addDefault("Titel.Eerste regel", "&3Welkom in <wereld>");
		m.getData().addDefault("Titel.Tweede regel", "&3Je gegevens worden ingeladen...");
		m.getData().addDefault("Chatradius", "&cEr is niemand in de buurt.");
		m.getData().addDefault("Niet mogelijk", "&3Helaas is deze actie niet mogelijk.");
		m.getData().addDefault("Beroep veranderd", "&3Je hebt succesvol het beroep van &b<speler> &3veranderd.");
		m.getData().addDefault("Level veranderd", "&3Je hebt succesvol de level van &b<speler> &3veranderd.");
		m.getData().addDefault("Chatkleur veranderd", "&3Je hebt succesvol de chatkleur van &b<speler> &3veranderd.");
		m.getData().addDefault("Naamkleur veranderd", "&3Je hebt succesvol de naamkleur van &b<speler> &3veranderd.");
		m.getData().addDefault("Fitheid veranderd", "&3Je hebt succesvol de fiteid van &b<speler> &3veranderd.");
		m.getData().addDefault("Genoeg gedronken", "&cJe hebt genoeg gedronken, probeer het straks nog een keer.");
		m.getData().addDefault("Fitheid uitgeschakeld", "&cOp dit moment staat fitheid uitgeschakeld!");
		m.getData().addDefault("Wereld al beschikbaar", "&3De ingevoerde wereld staat al in de lijst!");
		m.getData().addDefault("Wereld niet beschikbaar", "&3De ingevoerde wereld staat niet in de lijst!");
		m.getData().addDefault("Wereld toegevoegd", "&3Je hebt succesvol de wereld &b<wereld> &3toegevoegd.");
		m.getData().addDefault("Wereld verwijderd", "&3Je hebt succesvol de wereld &b<wereld> &3verwijderd.");
		m.saveData();
	}
}
