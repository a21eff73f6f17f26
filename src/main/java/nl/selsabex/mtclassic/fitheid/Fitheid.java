/*
 * Changes a player's stored fitness total in worlds listed under "Werelden". Eaten food adds
 * fractional amounts to ".Fitheid.Gezond" or ".Fitheid.Ongezond", and each 1000 on either becomes
 * one point, for at most 15 points counted in ".Fitheid.EtenUp". Items named "Vitamine A" to "D"
 * or "Drakenvlees" give a boost that a scheduled task takes back after 36000 ticks. Heavy hits
 * cost a point, and walk, sprint and swim statistics past a threshold earn one. After most changes
 * FitheidControl.control reapplies speed and jump and ClassicBoard.setboard redraws the board.
 * eten and vit both handle the same consume event.
 */
package nl.selsabex.mtclassic.fitheid;

import java.util.ArrayList;
import java.util.List;

import nl.selsabex.mtclassic.MinetopiaClassic;
import nl.selsabex.mtclassic.data.PlayerData;
import nl.selsabex.mtclassic.data.WereldData;
import nl.selsabex.mtclassic.dingen.ClassicBoard;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Covers deprecated Bukkit calls below, such as Bukkit.getOfflinePlayer(String).
 */
@SuppressWarnings("deprecation")
public class Fitheid implements Listener {
	
	public static PlayerData Spelers = PlayerData.getInstance();
    public static WereldData wd = WereldData.getInstance();
	
	/**
	 * Names of players with a running boost. While a name is listed, vit ignores every named item
	 * for that player.
	 */
	private List<String> vitamineBoost = new ArrayList<>();
	
	@EventHandler
	public void eten(PlayerItemConsumeEvent e) {
		Player p = e.getPlayer();
		List<String> l = wd.getData().getStringList("Werelden");
		String wereld = p.getWorld().getName();
		if(!(l.contains(wereld))){
			return;
		}
		// Called before the amount is added as well as after it, so a counter that already stands
		// at 1000 is converted first.
		hasGenoeg(p);
		FitheidControl.control(p);
		// isSimilar ignores stack size but compares meta, so a renamed steak matches no branch.
		// Worked example: cooked beef adds 2.8, so 358 steaks reach 1002.4, which hasGenoeg turns
		// into one point.
		if(e.getItem().isSimilar(new ItemStack(Material.GRILLED_PORK)) ||e.getItem().isSimilar(new ItemStack(Material.COOKED_BEEF)) ){  //Gezond
				setGzFood(p, 2.8);
		}else if(e.getItem().isSimilar(new ItemStack(Material.COOKED_CHICKEN)) ||e.getItem().isSimilar(new ItemStack(Material.COOKED_MUTTON))){
				setGzFood(p, 2.2);
		}else if(e.getItem().isSimilar(new ItemStack(Material.BAKED_POTATO))){ // Ongezond
				setOzFood(p, 1.3);
		}else if(e.getItem().isSimilar(new ItemStack(Material.BREAD)) ||e.getItem().isSimilar(new ItemStack(Material.POTATO))){
				setOzFood(p, 1.7);
		}else if(e.getItem().isSimilar(new ItemStack(Material.COOKED_FISH)) ||e.getItem().isSimilar(new ItemStack(Material.RAW_FISH))){
				setOzFood(p, 2.6);
		}else if(e.getItem().isSimilar(new ItemStack(Material.APPLE))){
				setGzFood(p, 1.56);
		}else if(e.getItem().isSimilar(new ItemStack(Material.MELON))){
				setOzFood(p, 1.2);
		}else if(e.getItem().isSimilar(new ItemStack(Material.COOKED_RABBIT))){
				setGzFood(p, 2.1);
		}else if(e.getItem().isSimilar(new ItemStack(Material.CARROT))){
				setOzFood(p, 2.1);
		}else if(e.getItem().isSimilar(new ItemStack(Material.GOLDEN_APPLE))){
				// A plain golden apple adds 100, so ten reach 1000. The variant with data value 1
				// below adds 250, so four reach it.
				setGzFood(p, 100.0);
		}else if(e.getItem().isSimilar(new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1))){
				setGzFood(p, 250.0);
		}
		hasGenoeg(p);
		// The movement statistics are turned into points only here, when the player eats.
		LoopEnWandel(p);
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			List<String> l = wd.getData().getStringList("Werelden");
			String wereld = p.getWorld().getName();
			if(!(l.contains(wereld))){
				return;
			}
			// getDamage is the raw damage before armour. Each hit of 4 or more costs one point,
			// with no lower bound.
			if(e.getDamage() >= 4.0){
				FitheidControl.control(p);
				setFit(p, -1);
			}
		}
	}
	
	
	@EventHandler
	public void vit(PlayerItemConsumeEvent e){
		Player p = e.getPlayer();
		List<String> l = wd.getData().getStringList("Werelden");
		String wereld = p.getWorld().getName();
		if(!(l.contains(wereld))){
			return;
		}
		if(vitamineBoost.contains(p.getName())){
			return;
		}
		FitheidControl.control(p);
		int fitheid = Spelers.getData().getInt(p.getUniqueId() +".Fitheid.Totaal");
		// The check total - 5 <= 140 lets the item work up to a total of 145, so at 145 "Vitamine
		// A" gives 150. Only the first name that matches is applied.
		if(e.getItem().getItemMeta().getDisplayName() != null && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("Vitamine A") && FitAPI.getIntFitheid(p) - 5 <= 140){
			p.sendMessage("§2Je hebt zojuist vitamine ingenomen! Je voelt je nu een stuk fitter!");
			Spelers.getData().set(p.getUniqueId() +".Fitheid.Totaal", fitheid + 5);
			Spelers.saveData();
			ClassicBoard.setboard(p);
			vitamin(p.getName(), 5);
			FitheidControl.control(p);
			hasGenoeg(p);
		}else if(e.getItem().getItemMeta().getDisplayName() != null && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("Vitamine B") && FitAPI.getIntFitheid(p) - 10 <= 140){
			p.sendMessage("§2Je hebt zojuist vitamine ingenomen! Je voelt je nu een stuk fitter!");
			Spelers.getData().set(p.getUniqueId() +".Fitheid.Totaal", fitheid + 10);
			Spelers.saveData();
			ClassicBoard.setboard(p);
			vitamin(p.getName(), 10);
			FitheidControl.control(p);
			hasGenoeg(p);
		}else if(e.getItem().getItemMeta().getDisplayName() != null && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("Vitamine C") && FitAPI.getIntFitheid(p) - 15 <= 140){
			p.sendMessage("§2Je hebt zojuist vitamine ingenomen! Je voelt je nu een stuk fitter!");
			Spelers.getData().set(p.getUniqueId() +".Fitheid.Totaal", fitheid + 15);
			Spelers.saveData();
			ClassicBoard.setboard(p);
			vitamin(p.getName(), 15);
			FitheidControl.control(p);
			hasGenoeg(p);
		}else if(e.getItem().getItemMeta().getDisplayName() != null && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("Vitamine D") && FitAPI.getIntFitheid(p) - 20 <= 140){
			p.sendMessage("§2Je hebt zojuist vitamine ingenomen! Je voelt je nu een stuk fitter!");
			Spelers.getData().set(p.getUniqueId() +".Fitheid.Totaal", fitheid + 20);
			Spelers.saveData();
			ClassicBoard.setboard(p);
			vitamin(p.getName(), 20);
			FitheidControl.control(p);
			hasGenoeg(p);
		}else if(e.getItem().getItemMeta().getDisplayName() != null && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("Drakenvlees") && FitAPI.getIntFitheid(p) - 15 <= 140){
			p.sendMessage("§4Je hebt zojuist drakenvlees ingenomen! Je voelt je nu een stuk fitter!");
			Spelers.getData().set(p.getUniqueId() +".Fitheid.Totaal", fitheid + 15);
			Spelers.saveData();
			ClassicBoard.setboard(p);
			FitheidControl.control(p);
			vitamin(p.getName(), 15);
			hasGenoeg(p);
		}
	}
	
	public static void LoopEnWandel(Player p){
		int loop = Spelers.getData().getInt(p.getUniqueId() +".Fitheid.Lopen");
		int ren = Spelers.getData().getInt(p.getUniqueId() +".Fitheid.Rennen");
		int zwem = Spelers.getData().getInt(p.getUniqueId() +".Fitheid.Zwemmen");
		// The statistics count centimetres: 333300 walking, 500000 sprinting or 100000 swimming
		// earns a point. Only the first of these that is met counts per call, and its statistic
		// drops to 0, so any surplus is lost.
		if(p.getStatistic(Statistic.WALK_ONE_CM) >= 333300){
			setFit(p, 1);
			Spelers.getData().set(p.getUniqueId() +".Fitheid.Lopen" , loop + 1  );
			Spelers.saveData();
			p.setStatistic(Statistic.WALK_ONE_CM, 0);
		}else if(p.getStatistic(Statistic.SPRINT_ONE_CM) >= 500000){
			setFit(p, 1);
			Spelers.getData().set(p.getUniqueId() +".Fitheid.Rennen" , ren + 1  );
			Spelers.saveData();
			p.setStatistic(Statistic.SPRINT_ONE_CM, 0);
		}else if(p.getStatistic(Statistic.SWIM_ONE_CM) >= 100000){
			setFit(p, 1);
			Spelers.getData().set(p.getUniqueId() +".Fitheid.Zwemmen" , zwem + 1  );
			Spelers.saveData();
			p.setStatistic(Statistic.SWIM_ONE_CM, 0);
		}
	}

	public void hasGenoeg(Player p){
		int food = Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Gezond");
		int food2 = Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Ongezond");
		int fitheid = Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal");
		// getInt reads the stored double as a whole number, so 1002.4 counts as 1002. The counter
		// is zeroed and the part above 1000 is dropped.
		if (food >= 1000) {
			Spelers.getData().set(p.getUniqueId() + ".Fitheid.Gezond", 0);
			// Once EtenUp reaches 15 the counter is still zeroed but no point is added. The method
			// then returns without checking Ongezond.
			if(Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.EtenUp") >= 15){
				return;
			}
			Spelers.getData().set(p.getUniqueId() + ".Fitheid.EtenUp", Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.EtenUp") + 1);
			Spelers.getData().set(p.getUniqueId() + ".Fitheid.Totaal", fitheid + 1);
			Spelers.saveData();
			ClassicBoard.setboard(p);
			FitheidControl.control(p);
		}

		if (food2 >= 1000) {
			Spelers.getData().set(p.getUniqueId() + ".Fitheid.Ongezond", 0);
			if(Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.EtenUp") >= 15){
				return;
			}
			Spelers.getData().set(p.getUniqueId() + ".Fitheid.EtenUp", Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.EtenUp") + 1);
			Spelers.getData().set(p.getUniqueId() + ".Fitheid.Totaal",fitheid + 1);
			Spelers.saveData();
			ClassicBoard.setboard(p);
			FitheidControl.control(p);
		}
	}
	
	/**
	 * Reads the value with getDouble so fractions like 2.8 add up across meals. setOzFood below
	 * does the same for Ongezond.
	 */
	public void setGzFood(Player p, Double hoeveelheid) {
		Spelers.getData().set(p.getUniqueId() +".Fitheid.Gezond", Spelers.getData().getDouble(p.getUniqueId() + ".Fitheid.Gezond") + hoeveelheid);
		Spelers.saveData();
	}

	public void setOzFood(Player p, Double hoeveelheid) {
		Spelers.getData().set(p.getUniqueId() +".Fitheid.Ongezond", Spelers.getData().getDouble(p.getUniqueId() + ".Fitheid.Ongezond") + hoeveelheid);
		Spelers.saveData();
	}
	
	/**
	 * aantal may be negative, as onDamage passes -1. The new total is saved with no cap, and the
	 * board and control are refreshed.
	 */
	public static void setFit(Player p, Integer aantal){
		Spelers.getData().set(p.getUniqueId() + ".Fitheid.Totaal", Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") + aantal);
		Spelers.saveData();
		ClassicBoard.setboard(p);
		FitheidControl.control(p);
	}
	
	public void vitamin(String naam, Integer punten){
		// The player is looked up by name so the scheduled task can still write the stored values
		// by UUID after they log off.
		OfflinePlayer p = Bukkit.getOfflinePlayer(naam);
		vitamineBoost.add(p.getName());
		// Remove the boost again after 30 minutes
		Bukkit.getScheduler().runTaskLater(MinetopiaClassic.pl, new Runnable() {
            @Override
            public void run() {
        	    if(vitamineBoost.contains(p.getName())){
        	    	vitamineBoost.remove(p.getName());
    				// The points come off the total as it stands at expiry, not as it was before.
    				// For example, 60 plus Vitamine B gives 70, a meal point then gives 71, and
    				// expiry leaves 61. ".Fitheid.Boost" is lowered by the same amount, and
    				// neither the board nor control is refreshed here.
    				Spelers.getData().set(p.getUniqueId() + ".Fitheid.Totaal" , FitAPI.getOfflineFitheid(p) - punten);
    				Spelers.getData().set(p.getUniqueId() + ".Fitheid.Boost" , Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Boost") - punten);
    				Spelers.saveData();
        	    }
            } } , 36000);
	}
	
	@EventHandler
	public void move(PlayerMoveEvent e){
		Player p = e.getPlayer();
		List<String> l = wd.getData().getStringList("Werelden");
		String wereld = p.getWorld().getName();
		if(!(l.contains(wereld))){
			return;
		}
		// Runs on every move in a listed world, so speed and jump follow the stored total and the
		// "Fitheid" setting soon after either changes.
		FitheidControl.control(p);
	}

}
