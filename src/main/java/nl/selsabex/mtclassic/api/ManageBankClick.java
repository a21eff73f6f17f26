/*
 * Moves value between a player's inventory and bank balance. Storten turns named items into
 * balance, and Opnemen turns balance into plain items. After a change, both refresh the scoreboard
 * and the bank menu. Balance changes go through ManageEconomy.
 */
package nl.selsabex.mtclassic.api;

import nl.selsabex.mtclassic.bank.BankMenu;
import nl.selsabex.mtclassic.dingen.ClassicBoard;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ManageBankClick implements Listener {
	/**
	 * Deposits Amount items of type M named ItemName for Waarde each; when heleStapel is false only
	 * one item moves.
	 */
	public static void Storten(Player p, Material M, int Amount, int Waarde, String ItemName, Boolean heleStapel) {
		if (heleStapel == false) {Amount = 1;}
		ItemStack ITRemove = new ItemStack(M, Amount);
		ItemMeta ITRemovemeta = ITRemove.getItemMeta();
		ITRemovemeta.setDisplayName(ItemName);
		ITRemove.setItemMeta(ITRemovemeta);
		// The match uses type and display name, so items with another name don't count. For
		// example, 64 items worth 50 each deposit 3200.
		if (!p.getInventory().containsAtLeast(ITRemove, Amount)) {
			p.sendMessage("§3Je hebt niet genoeg van dit item om dit bedrag te storten.");
			return;
		}
		p.getInventory().removeItem(ITRemove);
		p.sendMessage("§3Je hebt§b" + " \u20AC " + Waarde * Amount + " §3gestort op jouw safety deposit box."); 
		ManageEconomy.geefGeld(p, Waarde * Amount);
    	ClassicBoard.setboard(p);
    	BankMenu.geld(p);
	}	    	
	/**
	 * Withdraws Amount items of type M at Waarde each, or one item when heleStapel is false. The
	 * full price is taken before the items are added.
	 */
	public static void Opnemen(Player p, Material M, int Amount, int Waarde, Boolean heleStapel) {
		if (heleStapel == false) {Amount = 1;}
		ItemStack ITAdd = new ItemStack(M, Amount);
		if (ManageEconomy.getBalance(p) >= Waarde * Amount) {
			ManageEconomy.neemGeld(p, Waarde * Amount);
			p.sendMessage("§3Je hebt §b" + "\u20AC " + Waarde * Amount + " §3opgenomen van jouw safety deposit box."); 
			// What does not fit in a full inventory goes back onto the balance.
			for (ItemStack rest : p.getInventory().addItem(ITAdd).values()) {
				// Leftovers are refunded at the same price. For 64 items at 50 with room for only
				// 40, the 24 refused items return 1200, so the net cost is 2000.
				ManageEconomy.geefGeld(p, Waarde * rest.getAmount());
				p.sendMessage("§3Je inventaris is vol: §b" + "\u20AC " + Waarde * rest.getAmount() + " §3staat weer op jouw safety deposit box.");
			}
			ClassicBoard.setboard(p);
			BankMenu.geld(p);
		} else {
			p.sendMessage("§3Je hebt niet genoeg geld om dit bedrag op te nemen. Voor een lening kan je terecht bij een bankmedewerker.");
		}
	}	
}
