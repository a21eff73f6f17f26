/*
 * Starts the plugin by loading five configuration stores and writing their defaults to disk, then
 * registering the event listeners and the three command executors. It then schedules a repeating
 * task that counts play time and pays salary. The stores sit in static fields, so other classes
 * reach the same instances. Play time is kept in the time store keyed by player name, while level
 * and bank balance are kept in the player store keyed by UUID.
 */
package nl.selsabex.mtclassic;

import nl.selsabex.mtclassic.api.DataAPI;
import nl.selsabex.mtclassic.api.ManageEconomy;
import nl.selsabex.mtclassic.bank.BankClick;
import nl.selsabex.mtclassic.bank.OpenBank;
import nl.selsabex.mtclassic.commands.AddWereldCommand;
import nl.selsabex.mtclassic.commands.MainCommand;
import nl.selsabex.mtclassic.commands.SpelerCommands;
import nl.selsabex.mtclassic.data.Messages;
import nl.selsabex.mtclassic.data.PlayerData;
import nl.selsabex.mtclassic.data.PlayerTime;
import nl.selsabex.mtclassic.data.SettingsData;
import nl.selsabex.mtclassic.data.WereldData;
import nl.selsabex.mtclassic.dingen.ClassicBoard;
import nl.selsabex.mtclassic.events.Chatten;
import nl.selsabex.mtclassic.events.Join;
import nl.selsabex.mtclassic.fitheid.Drinken;
import nl.selsabex.mtclassic.fitheid.Fitheid;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class MinetopiaClassic extends JavaPlugin implements Listener {
	
	/**
	 * Set at the start of onEnable and handed to every store's setup, so it is null until the
	 * plugin is enabled.
	 */
	public static Plugin pl;
	
	/**
	 * Fetched when the class loads, but their data can only be used after setup(pl) has run in
	 * onEnable.
	 */
	public static PlayerData pd = PlayerData.getInstance();
	public static SettingsData sd = SettingsData.getInstance();
	public static Messages m = Messages.getInstance();
	public static PlayerTime TimeD = PlayerTime.getInstance();
	public static WereldData wd = WereldData.getInstance();
	
	public void onEnable(){	
		pl = this;
		
		pd.setup(pl);
		pd.getData().options().copyDefaults(true);
		pd.saveData();
		
		sd.setup(pl);
		sd.getData().options().copyDefaults(true);
		sd.saveData();
		// Must follow sd.setup because it writes into the settings store; addDefaultMessages
		// likewise needs m.setup first.
		DataAPI.setupsettings();
		
		m.setup(pl);
		m.getData().options().copyDefaults(true);
		m.saveData();
		DataAPI.addDefaultMessages();
		
		TimeD.setup(pl);
		TimeD.getData().options().copyDefaults(true);
		TimeD.saveData();
		
		wd.setup(pl);
		wd.getData().options().copyDefaults(true);
		wd.saveData();
		
		//Events
		Bukkit.getServer().getPluginManager().registerEvents(new Join(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Chatten(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Fitheid(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new OpenBank(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new BankClick(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Drinken(), this);
	
		//Commands
		this.getCommand("speler").setExecutor(new SpelerCommands());
		this.getCommand("classic").setExecutor(new MainCommand());
		this.getCommand("wereld").setExecutor(new AddWereldCommand());
		
		// Every 10 seconds: advance the play time of each online player
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		{

		@Override
		public void run() 
		{
			for (Player p : Bukkit.getOnlinePlayers()) {
			String sec = p.getName() + ".time" + ".seconden";
	    	String min = p.getName() + ".time" + ".minuten";
			String uren = p.getName() + ".time" + ".uren";
			String dagen = p.getName() + ".time" + ".dagen";
			int secint = TimeD.getData().getInt(sec);
			int minint = TimeD.getData().getInt(min);
			int urenint = TimeD.getData().getInt(uren);
			int dagenint = TimeD.getData().getInt(dagen);
			
			// Each run adds 10 seconds, so a minute takes six runs: 50 becomes 60, and the check
			// below resets it to 0 and adds a minute.
			TimeD.getData().set(sec, secint + 10);
    		TimeD.saveData(); 
    		
			// At most one rollover happens per run. When minutes reach 60, the hour is counted on
			// the next run, whose seconds stay below 60. An hour count reaching 24 is turned into
			// a day on the run after that.
			if (TimeD.getData().getInt(sec) >= 60) {
    			TimeD.getData().set(sec, 0);
				TimeD.getData().set(min, minint + 1);
				TimeD.saveData();
    		} else if (TimeD.getData().getInt(min) >= 60) {
    			TimeD.getData().set(uren, urenint + 1);
				TimeD.getData().set(min, 0);
				TimeD.saveData();
				// Salaris uitbetalen
				String level = pd.getData().getString(p.getUniqueId() + ".Level");
				int salaris = sd.getData().getInt("Salaris per level.Level" + level);
				ManageEconomy.geefGeld(p, salaris);
				ClassicBoard.setboard(p);
				p.sendMessage("§3Je hebt zojuist je standaardinkomen ontvangen. Dit bedrag is: §b€ " + salaris + "§3.");
    		} else {
    			if (TimeD.getData().getInt(uren) >= 24) {
					TimeD.getData().set(uren, 0);
					TimeD.getData().set(dagen, dagenint + 1);
					TimeD.saveData();
    			}
    		}
		
			}
		}
		}, 0, 200);
		
	}
	

}
