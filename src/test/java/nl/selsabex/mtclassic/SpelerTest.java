/*
 * Covers what a first and a later login write, the sidebar, title and walk speed in a listed
 * world, chat range, the hourly salary, and the static API other plug-ins call. Values are read
 * from the data files after each run, keyed by Bob's offline UUID, except in playertime.yml, which
 * uses the name.
 */
package nl.selsabex.mtclassic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import nl.selsabex.mtclassic.api.ManageEconomy;
import nl.selsabex.mtclassic.fitheid.FitAPI;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

/**
 * Logging in, chat, play time, and the API for other plug-ins.
 */
class SpelerTest extends ServerTestBase {

	@Test
	void eersteLoginZetStartwaardenEenLatereNiet() throws Exception {
		// A first login writes every start value.
		run("join Bob");
		FileConfiguration data = file("playerdata.yml");
		String bob = uuid("Bob");
		assertEquals(10000, data.getInt(bob + ".Banksaldo"));
		assertEquals(20, data.getInt(bob + ".Fitheid.Totaal"));
		assertEquals(1, data.getInt(bob + ".Level"));
		assertEquals("&7", data.getString(bob + ".Chatkleur"));
		assertEquals("&9", data.getString(bob + ".Naamkleur"));
		assertEquals("&7Burger", data.getString(bob + ".Baan"));
		// Changes made by command and by hand between runs survive a later login, so start values
		// are only set the first time.
		run("speler setlevel Bob 4", "speler setprefix Bob Bakker");
		edit("playerdata.yml", bob + ".Banksaldo", 7);
		run("join Bob");
		assertEquals(4, speler("Bob", "Level"));
		assertEquals(7, speler("Bob", "Banksaldo"));
		assertEquals("&7Bakker", file("playerdata.yml").getString(bob + ".Baan"));
	}

	@Test
	void joinInEenLijstwereldGeeftSidebarTitelEnLoopsnelheid() throws Exception {
		// The sidebar clock is in Amsterdam time as HH:mm. The minute is taken both before and
		// after the run because it can change while the server runs.
		SimpleDateFormat tijd = new SimpleDateFormat("HH:mm");
		tijd.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
		String voor = tijd.format(new Date());
		String out = run("wereld add world", "join Bob", "show Bob");
		String na = tijd.format(new Date());
		assertTrue(out.contains("[show Bob]    §f" + voor) || out.contains("[show Bob]    §f" + na));
		assertTrue(out.contains("[show Bob]   §cMinetopia\n[show Bob]   §3Tijd:"));
		assertTrue(out.contains("[show Bob]    §f€ 10000"));
		assertTrue(out.contains("[show Bob]   §f 1"));
		assertTrue(out.contains("[show Bob]    §f20§f / 100"));
		assertTrue(out.contains("[show Bob] title: §3Welkom in world | §3Je gegevens worden ingeladen..."));
		// 0.14 is the walk speed for the start Totaal of 20.
		assertTrue(out.contains("[show Bob] walk speed: 0.14"));
	}

	@Test
	void joinBuitenDeLijstDoetNiets() throws Exception {
		// A world outside the list gets an empty sidebar, no title and the default walk speed of
		// 0.2.
		String out = run("wereld add world", "join Bob nether", "show Bob");
		assertTrue(out.contains("[show Bob] sidebar:\n[show Bob] walk speed: 0.2\n"));
		assertTrue(out.contains("[show Bob] title: null"));
	}

	@Test
	void chatBereiktAlleenSpelersInDeBuurt() throws Exception {
		// Ann at 5 64 5 hears Bob, but Cid at 500 64 500 does not, and Cid's own message is
		// replaced by the nobody-nearby notice, not even echoed to him.
		String out = run("wereld add world", "join Bob", "join Ann world 5 64 5", "join Cid world 500 64 500", "chat Bob hallo", "chat Cid hallo");
		String regel = "§3[§bLevel 1§3] §8[§7Burger§8]§9 Bob:§7 hallo";
		assertTrue(out.contains("[Bob] " + regel));
		assertTrue(out.contains("[Ann] " + regel));
		assertFalse(out.contains("[Cid] " + regel));
		assertTrue(out.contains("[Cid] §cEr is niemand in de buurt."));
		assertFalse(out.contains("Cid:§7 hallo"));
	}

	@Test
	void chatradiusTeltTotEnMetDeRand() throws Exception {
		// The radius is inclusive: Ann exactly 20 blocks away hears Bob, and Cid at 21 does not.
		String out = run("wereld add world", "join Bob", "join Ann world 20 64 0", "join Cid world 21 64 0", "chat Bob hallo");
		assertTrue(out.contains("[Ann] §3[§bLevel 1"));
		assertFalse(out.contains("[Cid] §3[§bLevel 1"));
	}

	@Test
	void naElkUurSpeeltijdVolgtHetSalaris() throws Exception {
		// 72200 ticks is one hour of play (72000 at 20 ticks a second) plus 200. At level 3 the
		// salary is 500, so 10000 becomes 10500 and one hour is stored.
		String out = run("wereld add world", "join Bob", "speler setlevel Bob 3", "tick 72200");
		assertEquals(1, count(out, "[Bob] §3Je hebt zojuist je standaardinkomen ontvangen. Dit bedrag is: §b€ 500§3."));
		assertEquals(10500, speler("Bob", "Banksaldo"));
		assertEquals(1, file("playertime.yml").getInt("Bob.time.uren"));
	}

	@Test
	void anderePluginsLezenSaldoEnFitheid() throws Exception {
		run("join Bob");
		// The API calls come after run returns. Taking 300 leaves 10000 − 300 = 9700, seen both
		// through the API and in the file.
		ManageEconomy.neemGeld(Bukkit.getPlayer("Bob"), 300);
		assertEquals(9700, ManageEconomy.getBalance(Bukkit.getPlayer("Bob")));
		assertEquals(20, FitAPI.getOfflineFitheid(Bukkit.getOfflinePlayer("Bob")));
		assertEquals(9700, speler("Bob", "Banksaldo"));
	}
}
