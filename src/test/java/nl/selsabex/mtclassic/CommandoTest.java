/*
 * Sends console lines, some typed as a player through cmd, and checks the replies, the refusals
 * without permission and what ends up in the five data files. A run with no lines only starts and
 * stops the server, and that is enough to create every file. Values are read back from disk after
 * each run has stopped the server.
 */
package nl.selsabex.mtclassic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The start and the commands typed at the console.
 */
class CommandoTest extends ServerTestBase {

	@Test
	void startSchrijftDeBestandenEnEenWijzigingBlijft() throws Exception {
		run();
		for (String name : Arrays.asList("playerdata.yml", "settings.yml", "messages.yml", "playertime.yml", "werelden.yml")) {
			assertTrue(bestand(name).isFile(), name);
		}
		// Defaults are written into the new files, so the level 12 salary and the message text can
		// be read straight from disk.
		assertEquals(1500, file("settings.yml").getInt("Salaris per level.Level12"));
		assertEquals("&3Je hebt succesvol de wereld &b<wereld> &3verwijderd.", file("messages.yml").getString("Wereld verwijderd"));
		// An edit made between runs survives the next start instead of being reset, while
		// untouched defaults such as Fitheid stay true.
		edit("settings.yml", "Chatradius", 5);
		run();
		assertEquals(5, file("settings.yml").getInt("Chatradius"));
		assertTrue(file("settings.yml").getBoolean("Fitheid"));
	}

	@Test
	void classicToontHetOverzichtAlleenMetRecht() throws Exception {
		// The console gets the help lines, but Bob has no permission, so he gets only the refusal
		// and no help.
		String out = run("classic", "join Bob", "cmd Bob classic");
		assertTrue(out.contains("[console] §3/classic: §bLaat deze pagina zien."));
		assertTrue(out.contains("[Bob] §3Helaas is deze actie niet mogelijk."));
		assertFalse(out.contains("[Bob] §3/classic"));
	}

	@Test
	void wereldToevoegenEnVerwijderen() throws Exception {
		// With no arguments, wereld prints its help, and after lobby is removed the list holds
		// only world.
		String out = run("wereld", "wereld add world", "wereld add lobby", "wereld delete lobby");
		assertTrue(out.contains("[console] §3/wereld add [wereldnaam]: §bVoeg een wereld toe."));
		assertTrue(out.contains("[console] §3Je hebt succesvol de wereld §bworld §3toegevoegd."));
		assertTrue(out.contains("[console] §3Je hebt succesvol de wereld §blobby §3verwijderd."));
		assertEquals(Collections.singletonList("world"), file("werelden.yml").getStringList("Werelden"));
	}

	@Test
	void wereldWeigertDubbelOntbrekendEnZonderRecht() throws Exception {
		// Adding a duplicate, deleting an absent world and adding without a name are each refused,
		// and Bob lacks permission, so world is stored just once.
		String out = run("wereld add world", "wereld add world", "wereld delete nether", "wereld add", "join Bob", "cmd Bob wereld add lobby");
		assertTrue(out.contains("[console] §3De ingevoerde wereld staat al in de lijst!"));
		assertTrue(out.contains("[console] §3De ingevoerde wereld staat niet in de lijst!"));
		assertTrue(out.contains("[console] §cDoe het zo: /wereld add [wereldnaam]!"));
		assertTrue(out.contains("[Bob] §3Helaas is deze actie niet mogelijk."));
		assertEquals(Collections.singletonList("world"), file("werelden.yml").getStringList("Werelden"));
	}

	@Test
	void spelerGegevensStaanOnderDeUuidEnInChatEnSidebar() throws Exception {
		// The prefix is stored with &7 in front, and Ann, nearby at 1 64 1, sees a line built from
		// level, prefix, name colour &c and chat colour &a.
		String out = run("speler setprefix Bob Bakker", "speler setlevel Bob 3", "speler setchatkleur Bob &a", "speler setnaamkleur Bob &c",
				"wereld add world", "join Bob", "join Ann world 1 64 1", "chat Bob hoi", "show Bob");
		assertTrue(out.contains("[console] §3Je hebt succesvol de level van §bBob §3veranderd."));
		assertEquals("&7Bakker", file("playerdata.yml").getString(uuid("Bob") + ".Baan"));
		assertEquals(3, speler("Bob", "Level"));
		assertTrue(out.contains("[Ann] §3[§bLevel 3§3] §8[§7Bakker§8]§c Bob:§a hoi"));
		assertTrue(out.contains("[show Bob]   §f 3"));
	}

	@Test
	void kleurenMetHunEigenRecht() throws Exception {
		// The general mtc.speler permission plus each colour's own permission lets Bob set both
		// colours without a refusal.
		String out = run("perm Bob mtc.speler", "perm Bob mtc.speler.setchatkleur", "perm Bob mtc.speler.setnaamkleur", "join Bob",
				"cmd Bob speler setchatkleur Bob &a", "cmd Bob speler setnaamkleur Bob &c");
		assertFalse(out.contains("[Bob] §3Helaas is deze actie niet mogelijk."));
		assertEquals("&a", file("playerdata.yml").getString(uuid("Bob") + ".Chatkleur"));
		assertEquals("&c", file("playerdata.yml").getString(uuid("Bob") + ".Naamkleur"));
	}

	@Test
	void spelerZonderWaardeOfArgumenten() throws Exception {
		// A missing level gives the usage line in red, and Bob's own attempt is refused, so Level
		// stays at the start value 1.
		String out = run("speler", "speler setlevel Bob", "join Bob", "cmd Bob speler setlevel Bob 5");
		assertTrue(out.contains("[console] §3/speler setlevel [speler] [level]: §bVerander iemands level."));
		assertTrue(out.contains("[console] §cDoe het zo: /speler setlevel [speler] [level]!"));
		assertTrue(out.contains("[Bob] §3Helaas is deze actie niet mogelijk."));
		assertEquals(1, speler("Bob", "Level"));
	}

	@Test
	void setfitheidBewaartEnVernieuwtDeSidebar() throws Exception {
		// The new value is saved and shown as 55 / 100 at once. Once Fitheid is off in settings,
		// the console is refused and 55 stays.
		String out = run("wereld add world", "join Bob", "speler setfitheid Bob 55", "show Bob");
		assertEquals(55, speler("Bob", "Fitheid.Totaal"));
		assertTrue(out.contains("[show Bob]    §f55§f / 100"));
		edit("settings.yml", "Fitheid", false);
		out = run("speler setfitheid Bob 5");
		assertTrue(out.contains("[console] §cOp dit moment staat fitheid uitgeschakeld!"));
		assertEquals(55, speler("Bob", "Fitheid.Totaal"));
	}
}
