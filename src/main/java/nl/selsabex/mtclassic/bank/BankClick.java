/*
 * Handles clicks in the bank chest that BankMenu opens, only for players whose current world is
 * listed under "Werelden" in WereldData. The chest is recognised by its missing holder and its
 * title prefix. Once a clicked item is present, the event is cancelled so nothing moves by itself.
 * A click in the chest's own slots goes to ManageBankClick.Opnemen and a click in the player's
 * inventory goes to ManageBankClick.Storten, each with the stack size, the item's unit value and
 * whether it was a left click.
 */
package nl.selsabex.mtclassic.bank;

import java.util.List;

import nl.selsabex.mtclassic.api.ManageBankClick;
import nl.selsabex.mtclassic.data.WereldData;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BankClick implements Listener {
    /**
     * Shared singleton whose data supplies the world list; the list is read again on every click
     * rather than cached.
     */
    public static WereldData wd = WereldData.getInstance();

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		List<String> l = wd.getData().getStringList("Werelden");
		String wereld = p.getWorld().getName();
		
		if (l.contains(wereld)) {
    		
			// Matches the chest built in BankMenu.geld, whose holder is null and whose title
			// begins with "§3Totale waarde: §b" once & becomes §; the balance that follows varies,
			// hence startsWith.
			if (e.getInventory().getHolder() == null && e.getInventory().getTitle().startsWith("&3Totale waarde: &b".replace("&", "§"))) {
    			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == null) {
    				return;
    			}
    			// From here on every click on an item in this view is cancelled, including the
    			// glass, sticks and barrier, so neither inventory changes except through the
    			// ManageBankClick calls below.
    			e.setCancelled(true);   			
    			// Raw slots 0 to size-1 (0–53 here) belong to the chest; any higher raw slot, e.g.
    			// 60, is in the player's inventory and counts as a deposit.
    			boolean bankSlot = e.getRawSlot() >= 0 && e.getRawSlot() < e.getInventory().getSize();
    			/*Hieronder word het opnemen*/
    			if (bankSlot && e.getCurrentItem().getType() == Material.DIAMOND_BLOCK && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
    				// Withdraw branches need a chest slot and a display name, which every
    				// denomination item from BankMenu carries; the unit values 5000, 1000, 100,
    				// 50, 10 and 1 match BankMenu's. Example: a stack of 3 gold nuggets calls
    				// Opnemen with amount 3 and value 1.
    				ManageBankClick.Opnemen(p, Material.DIAMOND_BLOCK, e.getCurrentItem().getAmount(), 5000, e.isLeftClick());
    			}
    			else if (bankSlot && e.getCurrentItem().getType() == Material.EMERALD_BLOCK && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
    				ManageBankClick.Opnemen(p, Material.EMERALD_BLOCK, e.getCurrentItem().getAmount(), 1000, e.isLeftClick());
    			}
    			else if (bankSlot && e.getCurrentItem().getType() == Material.IRON_BLOCK && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
    				ManageBankClick.Opnemen(p, Material.IRON_BLOCK, e.getCurrentItem().getAmount(), 100, e.isLeftClick());
    			}
    			else if (bankSlot && e.getCurrentItem().getType() == Material.GOLD_BLOCK && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
    				ManageBankClick.Opnemen(p, Material.GOLD_BLOCK, e.getCurrentItem().getAmount(), 50, e.isLeftClick());
    			}
    			else if (bankSlot && e.getCurrentItem().getType() == Material.GOLD_INGOT && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
    				ManageBankClick.Opnemen(p, Material.GOLD_INGOT, e.getCurrentItem().getAmount(), 10, e.isLeftClick());
    			}
    			else if (bankSlot && e.getCurrentItem().getType() == Material.GOLD_NUGGET && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
    				ManageBankClick.Opnemen(p, Material.GOLD_NUGGET, e.getCurrentItem().getAmount(), 1, e.isLeftClick());
    			}
    			/*Hieronder word het storten*/
    			else if (!bankSlot && e.getCurrentItem().getType() == Material.DIAMOND_BLOCK && (!e.getCurrentItem().hasItemMeta() || "§fBlock of Diamond".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))) {
    				// Deposits accept only stacks with no meta or whose display name equals
    				// BankMenu's white name, ignoring case, so a renamed stack triggers no call;
    				// bankSlot keeps the withdraw and deposit branches disjoint.
    				ManageBankClick.Storten(p, Material.DIAMOND_BLOCK, e.getCurrentItem().getAmount(), 5000, e.getCurrentItem().getItemMeta().getDisplayName(), e.isLeftClick());
    			}
    			else if (!bankSlot && e.getCurrentItem().getType() == Material.EMERALD_BLOCK && (!e.getCurrentItem().hasItemMeta() || "§fBlock of Emerald".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))) {
    				ManageBankClick.Storten(p, Material.EMERALD_BLOCK, e.getCurrentItem().getAmount(), 1000, e.getCurrentItem().getItemMeta().getDisplayName(), e.isLeftClick());
    			}
    			else if (!bankSlot && e.getCurrentItem().getType() == Material.IRON_BLOCK && (!e.getCurrentItem().hasItemMeta() || "§fBlock of Iron".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))) {
    				ManageBankClick.Storten(p, Material.IRON_BLOCK, e.getCurrentItem().getAmount(), 100, e.getCurrentItem().getItemMeta().getDisplayName(), e.isLeftClick());
    			}
    			else if (!bankSlot && e.getCurrentItem().getType() == Material.GOLD_BLOCK && (!e.getCurrentItem().hasItemMeta() || "§fBlock of Gold".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))) {
    				ManageBankClick.Storten(p, Material.GOLD_BLOCK, e.getCurrentItem().getAmount(), 50, e.getCurrentItem().getItemMeta().getDisplayName(), e.isLeftClick());
    			}
    			else if (!bankSlot && e.getCurrentItem().getType() == Material.GOLD_INGOT && (!e.getCurrentItem().hasItemMeta() || "§fGold Ingot".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))) {
    				ManageBankClick.Storten(p, Material.GOLD_INGOT, e.getCurrentItem().getAmount(), 10, e.getCurrentItem().getItemMeta().getDisplayName(), e.isLeftClick());
    			}
    			else if (!bankSlot && e.getCurrentItem().getType() == Material.GOLD_NUGGET && (!e.getCurrentItem().hasItemMeta() || "§fGold Nugget".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))) {
    				ManageBankClick.Storten(p, Material.GOLD_NUGGET, e.getCurrentItem().getAmount(), 1, e.getCurrentItem().getItemMeta().getDisplayName(), e.isLeftClick());
    			}
    		}
    		/*END INVENTORY BANK*/
    	}
	}
}
