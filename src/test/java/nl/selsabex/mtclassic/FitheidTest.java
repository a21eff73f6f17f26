/*
 * Checks how eating, drinking, vitamins, walked distance and damage move Bob's stored fitness
 * counters, and how walk speed and jump effects follow Fitheid.Totaal. A first login starts Totaal
 * at 20. Most tests read the counters from playerdata.yml after the run has stopped the server.
 */
package nl.selsabex.mtclassic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Food, vitamins, distances, damage, walk speed and drinking.
 */
class FitheidTest extends ServerTestBase {

	/**
	 * A listed world and Bob's first login, then a restart with the food counters set.
	 */
	private void metEten(double gezond, int etenUp) throws Exception {
		// This first run creates Bob's record, so the edits below have paths to overwrite before
		// the next run.
		run("wereld add world", "join Bob");
		edit("playerdata.yml", uuid("Bob") + ".Fitheid.Gezond", gezond);
		edit("playerdata.yml", uuid("Bob") + ".Fitheid.EtenUp", etenUp);
	}

	@Test
	void duizendPuntenEtenGevenEenFitheid() throws Exception {
		// Cooked beef takes Gezond from 998 to the thousand mark, so it ends at 0, Totaal goes
		// from 20 to 21 and EtenUp counts that point.
		metEten(998, 0);
		run("join Bob", "eat Bob COOKED_BEEF");
		assertEquals(21, speler("Bob", "Fitheid.Totaal"));
		assertEquals(1, speler("Bob", "Fitheid.EtenUp"));
		assertEquals(0, speler("Bob", "Fitheid.Gezond"));
	}

	@Test
	void etenGeeftHoogstens15Fitheid() throws Exception {
		// With EtenUp already at 15, reaching the mark again adds nothing: Totaal stays 20 and
		// EtenUp 15.
		metEten(999, 15);
		run("join Bob", "eat Bob COOKED_BEEF");
		assertEquals(20, speler("Bob", "Fitheid.Totaal"));
		assertEquals(15, speler("Bob", "Fitheid.EtenUp"));
	}

	@Test
	void goudenAppelsTellen() throws Exception {
		// A golden apple adds 100 to Gezond, and GOLDEN_APPLE:1 adds 250 more in the next run, for
		// 350, so Gezond carries across restarts.
		run("wereld add world", "join Bob", "eat Bob GOLDEN_APPLE");
		assertEquals(100, speler("Bob", "Fitheid.Gezond"));
		run("join Bob", "eat Bob GOLDEN_APPLE:1");
		assertEquals(350, speler("Bob", "Fitheid.Gezond"));
	}

	@Test
	void vitamineGeeftTijdelijkFitheid() throws Exception {
		// At tick 35999 the sidebar still shows the raised 25. One tick later (36000 ticks, 30
		// minutes at 20 ticks a second) dragon meat is eaten, and the stored Totaal is 35.
		String out = run("wereld add world", "join Bob", "eat Bob APPLE Vitamine A", "eat Bob APPLE Vitamine D", "tick 35999", "show Bob", "tick 1",
				"eat Bob APPLE Drakenvlees");
		assertTrue(out.contains("[Bob] §2Je hebt zojuist vitamine ingenomen! Je voelt je nu een stuk fitter!"));
		assertTrue(out.contains("[show Bob]    §f25§f / 100"));
		assertTrue(out.contains("[Bob] §4Je hebt zojuist drakenvlees ingenomen!"));
		assertEquals(35, speler("Bob", "Fitheid.Totaal"));
	}

	@Test
	void afstandenTellenBijHetEten() throws Exception {
		// Distances are counted when Bob eats: the walked 333300 cm gives Lopen 1 and Totaal 21,
		// while 99999 cm of swimming leaves Zwemmen at 0.
		run("wereld add world", "join Bob", "stat Bob WALK_ONE_CM 333300", "stat Bob SWIM_ONE_CM 99999", "eat Bob BREAD");
		assertEquals(21, speler("Bob", "Fitheid.Totaal"));
		assertEquals(1, speler("Bob", "Fitheid.Lopen"));
		assertEquals(0, speler("Bob", "Fitheid.Zwemmen"));
	}

	@Test
	void schadeVanVierOfMeerKostEenFitheid() throws Exception {
		// Only the hits of 5 and 4 reach four, so 20 − 2 = 18, and the hit of 3 costs nothing.
		run("wereld add world", "join Bob", "damage Bob 5", "damage Bob 3", "damage Bob 4");
		assertEquals(18, speler("Bob", "Fitheid.Totaal"));
	}

	@Test
	void loopsnelheidEnSpringenVolgenDeFitheid() throws Exception {
		// Each move applies the current Totaal: 75 gives 0.23 with JUMP 1, 95 gives 0.27 with JUMP
		// 2 beside the SPEED given by command, and 0 gives 0.1 with no jump. With Fitheid switched
		// off, the speed is 0.18.
		String out = run("wereld add world", "join Bob", "speler setfitheid Bob 75", "move Bob 1 64 1", "show Bob", "effect Bob SPEED 60",
				"speler setfitheid Bob 95", "move Bob 2 64 2", "show Bob", "speler setfitheid Bob 0", "move Bob 3 64 3", "show Bob",
				"effect Bob JUMP 60", "move Bob 4 64 4", "show Bob");
		assertTrue(out.contains("[show Bob] walk speed: 0.23\n[show Bob] effects: JUMP 1\n"));
		assertTrue(out.contains("[show Bob] walk speed: 0.27\n[show Bob] effects: SPEED 1 JUMP 2\n"));
		assertTrue(out.contains("[show Bob] walk speed: 0.1\n[show Bob] effects: SPEED 1\n"));
		assertTrue(out.contains("[show Bob] effects: SPEED 1 JUMP 1\n"));
		edit("settings.yml", "Fitheid", false);
		out = run("join Bob", "move Bob 1 64 1", "show Bob");
		assertTrue(out.contains("[show Bob] walk speed: 0.18\n"));
	}

	@Test
	void drinkenTeltEenKeerPer200Ticks() throws Exception {
		// Of these drinks, two are counted and one is refused inside the 200-tick wait, so Drinken
		// ends at 2.
		String out = run("wereld add world", "join Bob", "eat Bob POTION", "eat Bob POTION", "rightclick Bob", "tick 200", "rightclick Bob",
				"eat Bob POTION");
		assertEquals(2, count(out, "[Bob] §eJe hebt water gedronken"));
		assertEquals(1, count(out, "[Bob] §cJe hebt genoeg gedronken, probeer het straks nog een keer."));
		assertEquals(2, speler("Bob", "Drinken"));
	}

	@Test
	void de41steDrankGeeftEenFitheid() throws Exception {
		// 84 lines: 2 to set up, then 41 pairs of a potion and a 200-tick wait, so each drink
		// falls outside the wait.
		String[] regels = new String[84];
		regels[0] = "wereld add world";
		regels[1] = "join Bob";
		for (int i = 0; i < 41; i++) {
			regels[2 + 2 * i] = "eat Bob POTION";
			regels[3 + 2 * i] = "tick 200";
		}
		String out = run(regels);
		// The 41st drink turns into one fitness point and Drinken resets to 0, with no listener
		// failure printed.
		assertEquals(21, speler("Bob", "Fitheid.Totaal"));
		assertEquals(0, speler("Bob", "Drinken"));
		assertEquals(0, speler("Bob", "Fitheid.Lopen"));
		assertFalse(out.contains("Could not pass"));
	}
}
