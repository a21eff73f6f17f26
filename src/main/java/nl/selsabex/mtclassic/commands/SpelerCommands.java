/*
 * Handles /speler, whose subcommands each write one field per player into the PlayerData file,
 * keyed by the target's UUID: a prefix, a level, a chat color, a name color or, when SettingsData
 * enables it, a fitness total. Each branch checks its own permission node, needs at least three
 * arguments, and looks up the target with Bukkit.getOfflinePlayer so that offline players can be
 * changed. It then saves the file and reports back using a Messages template in which <speler> is
 * replaced by the target's name.
 */
package nl.selsabex.mtclassic.commands;

import java.util.UUID;

import nl.selsabex.mtclassic.data.Messages;
import nl.selsabex.mtclassic.data.PlayerData;
import nl.selsabex.mtclassic.data.SettingsData;
import nl.selsabex.mtclassic.dingen.ClassicBoard;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpelerCommands implements CommandExecutor {

	/**
	 * These singletons are shared by all calls, and the player file is saved after every single
	 * change.
	 */
	public static Messages m = Messages.getInstance();
	public static PlayerData pd = PlayerData.getInstance();
	public static SettingsData sd = SettingsData.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		String nietmogelijk = m.getData().getString("Niet mogelijk").replace("&", "§");
		
		if(cmd.getName().equalsIgnoreCase("speler")){
			
			if(!sender.hasPermission("mtc.speler")){
				sender.sendMessage(nietmogelijk);
				return false;
			}
			
			if(args.length == 0){
				showIndex(sender);
			} else {
				if(args[0].equalsIgnoreCase("setprefix")){
					if(!sender.hasPermission("mtc.speler.setprefix")){
						sender.sendMessage(nietmogelijk);
						return true;
					}
					
					if(args.length < 3){
						sender.sendMessage("§cDoe het zo: /speler setprefix [speler] [prefix]!");
						return true;
					}
					
					// The target is looked up by name, so even a name the server has never seen
					// yields an OfflinePlayer with a UUID, and the entries are written under that
					// UUID.
					OfflinePlayer p = Bukkit.getOfflinePlayer(args[1]);
					
					UUID uuid = p.getUniqueId();
					// The prefix is stored with & codes and always starts gray, so "/speler
					// setprefix Piet Bakker" stores "&7Bakker". Only args[2] is used, which means
					// a prefix containing spaces keeps just its first word.
					String baan = "&7" + args[2];
					
					String message = m.getData().getString("Beroep veranderd").replace("<speler>",
							p.getName()).replaceAll("&", "§");
					
					// The path is the UUID plus a child key, such as "<uuid>.Baan", so each
					// player's values sit together in one section of the file.
					pd.getData().set(uuid + ".Baan", baan);
					pd.saveData();
					
					sender.sendMessage(message);
					return true;
				} else if(args[0].equalsIgnoreCase("setlevel")){
					if(!sender.hasPermission("mtc.speler.setlevel")){
						sender.sendMessage(nietmogelijk);
						return true;
					}
					
					if(args.length < 3){
						sender.sendMessage("§cDoe het zo: /speler setlevel [speler] [level]!");
						return true;
					}
					
					OfflinePlayer p = Bukkit.getOfflinePlayer(args[1]);
					
					UUID uuid = p.getUniqueId();
					// Non-numeric input such as "abc" gets the usage line, and nothing is saved.
					int level;
					try {
						// Any int is accepted, including 0 and negative values; a number beyond
						// the int range fails in the same way as non-numeric text.
						level = Integer.parseInt(args[2]);
					} catch (NumberFormatException ex) {
						sender.sendMessage("§cDoe het zo: /speler setlevel [speler] [level]!");
						return true;
					}
					
					String message = m.getData().getString("Level veranderd").replace("<speler>",
							p.getName()).replaceAll("&", "§");
					
					pd.getData().set(uuid + ".Level", level);
					pd.saveData();
					
					sender.sendMessage(message);
					return true;
				} else if(args[0].equalsIgnoreCase("setchatkleur")){
					if(!sender.hasPermission("mtc.speler.setchatkleur")){
						sender.sendMessage(nietmogelijk);
						return true;
					}
					
					if(args.length < 3){
						sender.sendMessage("§cDoe het zo: /speler setchatkleur [speler] [chatkleur]!");
						return true;
					}
					
					OfflinePlayer p = Bukkit.getOfflinePlayer(args[1]);
					UUID uuid = p.getUniqueId();
					
					// The color is stored exactly as typed, and & is not converted here.
					String chatkleur = args[2];
					
					pd.getData().set(uuid + ".Chatkleur", chatkleur);
					pd.saveData();
					
					String message = m.getData().getString("Chatkleur veranderd").replace("<speler>",
							p.getName()).replaceAll("&", "§");
					
					sender.sendMessage(message);
					return true;
				} else if(args[0].equalsIgnoreCase("setnaamkleur")){
					if(!sender.hasPermission("mtc.speler.setnaamkleur")){
						sender.sendMessage(nietmogelijk);
						return true;
					}
					
					if(args.length < 3){
						sender.sendMessage("§cDoe het zo: /speler setnaamkleur [speler] [naamkleur]!");
						return true;
					}
					
					OfflinePlayer p = Bukkit.getOfflinePlayer(args[1]);
					UUID uuid = p.getUniqueId();
					
					String naamkleur = args[2];
					
					pd.getData().set(uuid + ".Naamkleur", naamkleur);
					pd.saveData();
					
					String message = m.getData().getString("Naamkleur veranderd").replace("<speler>",
							p.getName()).replaceAll("&", "§");
					
					sender.sendMessage(message);
					return true;
				} else if(args[0].equalsIgnoreCase("setfitheid")){
					if(!sender.hasPermission("mtc.speler.setfitheid")){
						sender.sendMessage(nietmogelijk);
						return true;
					}
					
					// This setting gates the subcommand: when it is false, nothing is written and
					// the sender gets the "Fitheid uitgeschakeld" message. getBoolean gives false
					// when the key is missing.
					boolean fit = sd.getData().getBoolean("Fitheid");
					
					if(fit){
						if(args.length < 3){
							sender.sendMessage("§cDoe het zo: /setfitheid [speler] [fitheid]!");
							return true;
						}
						
						OfflinePlayer p = Bukkit.getOfflinePlayer(args[1]);
						UUID uuid = p.getUniqueId();
						
						int fitheid;
						try {
							fitheid = Integer.parseInt(args[2]);
						} catch (NumberFormatException ex) {
							sender.sendMessage("§cDoe het zo: /setfitheid [speler] [fitheid]!");
							return true;
						}
						
						// The value is stored under the nested "Fitheid.Totaal" key, for example
						// "<uuid>.Fitheid.Totaal: 20".
						pd.getData().set(uuid + ".Fitheid.Totaal", fitheid);
						pd.saveData();
						
						String message = m.getData().getString("Fitheid veranderd").replace("<speler>",
								p.getName()).replaceAll("&", "§");
						
						sender.sendMessage(message);
						
						// Only an online target gets its scoreboard redone; the online Player is
						// fetched by the typed name because setboard needs a Player rather than an
						// OfflinePlayer.
						if(p.isOnline()){
							Player p2 = Bukkit.getPlayer(args[1]);
							
							ClassicBoard.setboard(p2);
						}
						return true;
					} else {
						String message = m.getData().getString("Fitheid uitgeschakeld").replaceAll("&", "§");
						
						sender.sendMessage(message);
						return true;
					}
				}
			}
		}
		// Reached for another command name or for a subcommand that none of the branches match.
		return false;
	}

	public void showIndex(CommandSender sender){
		sender.sendMessage("§3------------§bSpeler Help Commands§3------------");
		sender.sendMessage("§3/speler setprefix [speler] [prefix]: §bVerander iemands prefix.");
		sender.sendMessage("§3/speler setlevel [speler] [level]: §bVerander iemands level.");
		sender.sendMessage("§3/speler setchatkleur [speler] [chatkleur]: §bVerander iemands chatkleur.");
		sender.sendMessage("§3/speler setnaamkleur [speler] [naamkleur]: §bVerander iemands naamkleur.");
		sender.sendMessage("§3/speler setfitheid [speler] [fitheid]: §bVerander iemands fitheid.");
		sender.sendMessage("§3------------§bSpeler Help Commands§3------------");
	}
}
