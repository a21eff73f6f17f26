/*
 * Builds and opens a 54-slot chest that shows a player's balance as item stacks. The title carries
 * the balance, six named denomination items are built with their value in the lore, and the
 * balance is broken down greedily into those items. The chest has no holder and a title prefix
 * that BankClick uses to recognise it, and the display names set here are the ones BankClick
 * accepts for deposits.
 */
package nl.selsabex.mtclassic.bank;

import java.util.ArrayList;

import nl.selsabex.mtclassic.api.ManageEconomy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BankMenu implements Listener {
    /**
     * Each call builds fresh stacks and a fresh chest, so the view reflects the balance at the
     * moment it opens.
     */
    public static void geld(Player p) {
	@SuppressWarnings("deprecation")
	Inventory SafetyBox = Bukkit.createInventory(null, 54, "§3Totale waarde: §b€ " + ManageEconomy.getBalance(p));

    ItemStack diamondblock = new ItemStack(Material.DIAMOND_BLOCK);
    ItemMeta diamondmeta = diamondblock.getItemMeta();
    diamondmeta.setDisplayName("§fBlock of Diamond");
    ArrayList<String> dialore = new ArrayList<>();
    dialore.add("§3Diamond blokken hebben een");
    dialore.add("§3waarde van§b € 5000§3.");
    diamondmeta.setLore(dialore);
    diamondblock.setItemMeta(diamondmeta);

    ItemStack emeraldblock = new ItemStack(Material.EMERALD_BLOCK);
    ItemMeta emeraldmeta = emeraldblock.getItemMeta();
    emeraldmeta.setDisplayName("§fBlock of Emerald");
    ArrayList<String> emeraldlore = new ArrayList<>();
    emeraldlore.add("§3Emerald blokken hebben een");
    emeraldlore.add("§3waarde van §b€ 1000§3.");
    emeraldmeta.setLore(emeraldlore);
    emeraldblock.setItemMeta(emeraldmeta);

    ItemStack ironblock = new ItemStack(Material.IRON_BLOCK);
    ItemMeta ironmeta = ironblock.getItemMeta();
    ironmeta.setDisplayName("§fBlock of Iron");
    ArrayList<String> ironlore = new ArrayList<>();
    ironlore.add("§3Iron blokken hebben een");
    ironlore.add("§3waarde van §b€ 100§3.");
    ironmeta.setLore(ironlore);
    ironblock.setItemMeta(ironmeta);

    ItemStack goldblock = new ItemStack(Material.GOLD_BLOCK);
    ItemMeta goldmeta = goldblock.getItemMeta();
    goldmeta.setDisplayName("§fBlock of Gold");
    ArrayList<String> gold1lore = new ArrayList<>();
    gold1lore.add("§3Gold blokken hebben een");
    gold1lore.add("§3waarde van §b€ 50§3.");
    goldmeta.setLore(gold1lore);
    goldblock.setItemMeta(goldmeta);

    ItemStack goldingot = new ItemStack(Material.GOLD_INGOT);
    ItemMeta goldingotmeta = goldingot.getItemMeta();
    goldingotmeta.setDisplayName("§fGold Ingot");
    ArrayList<String> gold2lore = new ArrayList<>();
    gold2lore.add("§3Gold ingots hebben een");
    gold2lore.add("§3waarde van §b€ 10§3.");
    goldingotmeta.setLore(gold2lore);
    goldingot.setItemMeta(goldingotmeta);

    ItemStack goldnugget = new ItemStack(Material.GOLD_NUGGET);
    ItemMeta goldnuggetmeta = goldnugget.getItemMeta();
    goldnuggetmeta.setDisplayName("§fGold Nugget");
    ArrayList<String> gold3lore = new ArrayList<>();
    gold3lore.add("§3Gold nuggets hebben een");
    gold3lore.add("§3waarde van §b€ 1§3.");
    goldnuggetmeta.setLore(gold3lore);
    goldnugget.setItemMeta(goldnuggetmeta);

    ItemStack sluit = new ItemStack(Material.STICK);
    ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3);
    ItemStack barrier = new ItemStack(Material.BARRIER, 1);

    double geld = ManageEconomy.getBalance(p);

    // Greedy breakdown from the largest value down, with identical stacks merging as they are
    // added. Example: 6163 gives 1 diamond block, 1 emerald, 1 iron, 1 gold block, 1 ingot and 3
    // nuggets; any fraction below 1 is dropped.
    while (geld >= 5000) {
        SafetyBox.addItem(diamondblock);
        geld -= 5000;
    }
    while (geld >= 1000) {
        SafetyBox.addItem(emeraldblock);
        geld -= 1000;
    }
    while (geld >= 100) {
        SafetyBox.addItem(ironblock);
        geld -= 100;
    }
    while (geld >= 50) {
        SafetyBox.addItem(goldblock);
        geld -= 50;
    }
    while (geld >= 10) {
        SafetyBox.addItem(goldingot);
        geld -= 10;
    }
    while (geld >= 1) {
        SafetyBox.addItem(goldnugget);
        geld -= 1;
    }

    // These setItem calls run after the fill and replace whatever addItem placed in slots 36–53,
    // so the fifth row is always the glass divider.
    SafetyBox.setItem(36, glass);
    SafetyBox.setItem(37, glass);
    SafetyBox.setItem(38, glass);
    SafetyBox.setItem(39, glass);
    SafetyBox.setItem(40, glass);
    SafetyBox.setItem(41, glass);
    SafetyBox.setItem(42, glass);
    SafetyBox.setItem(43, glass);
    SafetyBox.setItem(44, glass);

    // Bottom row: a stick at each end, a barrier, then one of each denomination in descending
    // value. These carry display names, so BankClick treats a click on them as a withdrawal of
    // amount 1.
    SafetyBox.setItem(45, sluit);
    SafetyBox.setItem(46, barrier);
    SafetyBox.setItem(47, diamondblock);
    SafetyBox.setItem(48, emeraldblock);
    SafetyBox.setItem(49, ironblock);
    SafetyBox.setItem(50, goldblock);
    SafetyBox.setItem(51, goldingot);
    SafetyBox.setItem(52, goldnugget);
    SafetyBox.setItem(53, sluit);

    // Once this chest is open, BankClick's holder and title checks match on later clicks.
    p.openInventory(SafetyBox);

}
}
