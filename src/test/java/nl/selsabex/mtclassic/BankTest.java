/*
 * Drives the bank through console lines and checks the chat, the view that show prints and the
 * saved Banksaldo. Each test starts from the 10000 balance of a first login, which the view lists
 * as two diamond blocks in slot 0, so one block is worth 5000. View slots 0 to 53 are the bank,
 * and clicks from 54 up reach Bob's own inventory.
 */
package nl.selsabex.mtclassic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The bank view, withdrawing and depositing. The world is listed while the server runs.
 */
class BankTest extends ServerTestBase {

	/**
	 * Every test sends this after the world is listed and Bob has joined.
	 */
	private static final String OPEN = "rightclick Bob RED_SANDSTONE_STAIRS";

	@Test
	void roodZandsteenOpentDeBank() throws Exception {
		String out = run("wereld add world", "join Bob", "rightclick Bob STICK", "show Bob", OPEN, "show Bob");
		// Counted once though Bob right-clicks twice, because the stick does not open the bank.
		assertEquals(1, count(out, "[Bob] §3Jouw safey deposit box wordt nu geopend."));
		assertTrue(out.contains("[show Bob] view: §3Totale waarde: §b€ 10000\n[show Bob]   0: DIAMOND_BLOCK x2 §fBlock of Diamond\n"
				+ "[show Bob]   36: STAINED_GLASS_PANE:3 x1"));
		assertTrue(out.contains("[show Bob]   47: DIAMOND_BLOCK x1 §fBlock of Diamond"));
		assertTrue(out.contains("[show Bob]   52: GOLD_NUGGET x1 §fGold Nugget\n[show Bob]   53: STICK x1"));
	}

	@Test
	void opnemenMetRechtsKlikGeeftEen() throws Exception {
		// A right-click takes one of the two blocks: 10000 − 5000 leaves 5000, and the block lands
		// in inventory slot 0.
		String out = run("wereld add world", "join Bob", OPEN, "click Bob 0 right", "show Bob");
		assertTrue(out.contains("[Bob] §3Je hebt §b€ 5000 §3opgenomen van jouw safety deposit box."));
		assertEquals(5000, speler("Bob", "Banksaldo"));
		assertTrue(out.contains("[show Bob] inventory:\n[show Bob]   0: DIAMOND_BLOCK x1\n"));
		assertTrue(out.contains("[show Bob]    §f€ 5000"));
		assertFalse(out.contains("cursor:"));
	}

	@Test
	void linksNeemtDeStapelDaarnaIsErTeWeinigGeld() throws Exception {
		// A left-click takes the whole stack of two, 10000 down to 0, so the block in slot 47 can
		// no longer be paid for.
		String out = run("wereld add world", "join Bob", OPEN, "click Bob 0 left", "click Bob 47 left", "show Bob");
		assertTrue(out.contains("[Bob] §3Je hebt niet genoeg geld om dit bedrag op te nemen."));
		assertEquals(0, speler("Bob", "Banksaldo"));
		assertTrue(out.contains("[show Bob]   0: DIAMOND_BLOCK x2\n[server]"));
	}

	@Test
	void opnemenInEenVolleInventarisZetHetBedragTerug() throws Exception {
		// 2304 is 36 slots × 64 bread, so no slot is free, and the 5000 goes back.
		String out = run("wereld add world", "join Bob", "give Bob BREAD 2304", OPEN, "click Bob 0 right");
		assertTrue(out.contains("[Bob] §3Je inventaris is vol: §b€ 5000 §3staat weer op jouw safety deposit box."));
		assertEquals(10000, speler("Bob", "Banksaldo"));
	}

	@Test
	void stortenUitDeEigenInventaris() throws Exception {
		// Left on 54 deposits the three ingots for the 30 in the message, and right on 55 deposits
		// one of five nuggets: 10000 + 30 + 1 = 10031.
		String out = run("wereld add world", "join Bob", "give Bob GOLD_INGOT 3", "give Bob GOLD_NUGGET 5", OPEN, "click Bob 54 left",
				"click Bob 55 right", "click Bob 36", "show Bob");
		assertTrue(out.contains("[Bob] §3Je hebt§b € 30 §3gestort op jouw safety deposit box."));
		assertEquals(10031, speler("Bob", "Banksaldo"));
		assertTrue(out.contains("[show Bob] inventory:\n[show Bob]   1: GOLD_NUGGET x4\n"));
		assertFalse(out.contains("cursor:"));
	}

	@Test
	void eenHernoemdItemWordtNietGestort() throws Exception {
		// A renamed gold block is refused, so the balance keeps its 10000.
		run("wereld add world", "join Bob", "give Bob GOLD_BLOCK 2 Nepgoud", OPEN, "click Bob 54");
		assertEquals(10000, speler("Bob", "Banksaldo"));
	}
}
