/*
 * In worlds named in the "Werelden" list, each potion a player drinks raises their ".Drinken"
 * counter. The drink that finds the counter at exactly 40 sets it back to 0 and adds a fitness
 * point, unless the total is already 140. After a counted potion the player's name stays in the
 * gedronken list for 200 ticks. Until then further potions are not counted, and right clicks get
 * the configured "Genoeg gedronken" message.
 */
package nl.selsabex.mtclassic.fitheid;

import java.util.ArrayList;
import java.util.List;

import nl.selsabex.mtclassic.MinetopiaClassic;
import nl.selsabex.mtclassic.data.Messages;
import nl.selsabex.mtclassic.data.PlayerData;
import nl.selsabex.mtclassic.data.WereldData;
import nl.selsabex.mtclassic.dingen.ClassicBoard;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;

/**
 * Counts potions drunk per player under the ".Drinken" entry and turns every full round of drinks
 * into one point on the ".Fitheid.Totaal" entry.
 */
public class Drinken implements Listener {
	
	PlayerData Spelers = PlayerData.getInstance();
	WereldData wd = WereldData.getInstance();
	Messages m = Messages.getInstance();
	
	/**
	 * Holds player names, not UUIDs. drinken adds a name and its scheduled task removes it 200
	 * ticks later; interact reads the list.
	 */
	private List<String> gedronken = new ArrayList<>();
	
	@EventHandler
	public void drinken(PlayerItemConsumeEvent e){
		List<String> l = wd.getData().getStringList("Werelden");
		String wereld = e.getPlayer().getWorld().getName();
		if(!(l.contains(wereld))){
			return;
		}
		// Both values are read once before the checks, and a missing entry reads as 0.
		int dorst = Spelers.getData().getInt(e.getPlayer().getUniqueId() +".Drinken");
		int fitheid = Spelers.getData().getInt(e.getPlayer().getUniqueId() +".Fitheid.Totaal");
		if(e.getItem().getType() == Material.POTION){
			if(gedronken.contains(e.getPlayer().getName())){
				return;
			}
			gedronken.add(e.getPlayer().getName());
			e.getPlayer().sendMessage("§eJe hebt water gedronken");
			Bukkit.getScheduler().runTaskLater(MinetopiaClassic.pl, new Runnable() {
	            @Override
	            public void run() {
	        	    if(gedronken.contains(e.getPlayer().getName())){
	        	    	gedronken.remove(e.getPlayer().getName());
	        	    }
	            } }, 200);
			// The test is for exactly 40. From 0, forty potions raise the counter to 40, and the
			// 41st turns it into a point and back to 0.
			if(Spelers.getData().getInt(e.getPlayer().getUniqueId() + ".Drinken") == 40){
				Spelers.getData().set(e.getPlayer().getUniqueId() + ".Drinken", dorst - 40);
				Spelers.saveData();
				// At 140 the same total is written back and the board is not refreshed, so this
				// path never lifts the total past 140.
				if(Spelers.getData().getInt(e.getPlayer().getUniqueId() + ".Fitheid.Totaal") == 140){
					Spelers.getData().set(e.getPlayer().getUniqueId() + ".Fitheid.Totaal" , fitheid );
					Spelers.saveData();
				}
				else{
					Spelers.getData().set(e.getPlayer().getUniqueId() + ".Fitheid.Totaal" , fitheid + 1 );
					Spelers.saveData();
					ClassicBoard.setboard(e.getPlayer());
				}
			}
			else{
				Spelers.getData().set(e.getPlayer().getUniqueId() + ".Drinken" , dorst + 1  );
				Spelers.saveData();
			}
		}
	}
	
	@EventHandler
	public void interact(PlayerInteractEvent e){
		Player p = e.getPlayer();
		List<String> l = wd.getData().getStringList("Werelden");
		String wereld = p.getWorld().getName();
		// The & codes become § colour codes, and this runs on every interact event, before the
		// world check.
		String genoeg = m.getData().getString("Genoeg gedronken").replaceAll("&", "§");
		if(!(l.contains(wereld))){
			return;
		}
		// Left clicks and physical actions end here. A right click only sends the message and
		// changes nothing stored.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(gedronken.contains(p.getName())){
				p.sendMessage(genoeg);
				return;
			}
		}else{
			return;
		}
	}
}
