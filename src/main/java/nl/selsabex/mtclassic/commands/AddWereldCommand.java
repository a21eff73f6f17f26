/*
 * Handles the /wereld command, which maintains the "Werelden" string list in the WereldData
 * configuration. "add" appends a name and "delete" removes one, and each saves the file straight
 * away and answers with a configurable message from Messages. Each branch checks a permission node
 * first, then the argument count, then whether the name is already in the list. With no arguments,
 * the help lines from showIndex are printed.
 */
package nl.selsabex.mtclassic.commands;

import java.util.List;

import nl.selsabex.mtclassic.data.Messages;
import nl.selsabex.mtclassic.data.WereldData;
import nl.selsabex.mtclassic.dingen.ClassicBoard;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddWereldCommand implements CommandExecutor {

	/**
	 * These singletons are fetched once when the class loads and are shared by every call of
	 * onCommand.
	 */
	public static WereldData wd = WereldData.getInstance();
	public static Messages m = Messages.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Message templates use & for color codes, and swapping it for § makes the client render
		// them, so "&cNee" becomes "§cNee".
		String nietmogelijk = m.getData().getString("Niet mogelijk").replaceAll("&", "§");
		
		if(cmd.getName().equalsIgnoreCase("wereld")){
			
			if(!sender.hasPermission("mtc.wereld")){
				sender.sendMessage(nietmogelijk);
				return true;
			}
			
			// Command topic
			if(args.length == 0){
				showIndex(sender);
				return true;
			}
			
			if(args[0].equalsIgnoreCase("add")){
				if(!sender.hasPermission("mtc.wereld.add")){
					sender.sendMessage(nietmogelijk);
					return true;
				}
				if(args.length < 2){
					sender.sendMessage("§cDoe het zo: /wereld add [wereldnaam]!");
					return true;
				}
				
				// The list is edited as a copy, written back with set, and then saved. The
				// contains check is case-sensitive, so "Lobby" and "lobby" would be stored as two
				// separate worlds.
				List<String> l = wd.getData().getStringList("Werelden");
				if(!l.contains(args[1])){
					l.add(args[1]);
					wd.getData().set("Werelden", l);
					wd.saveData();
					
					// Bericht aan speler
					String added = m.getData().getString("Wereld toegevoegd").replaceAll("&", "§")
							.replace("<wereld>", args[1]);
					sender.sendMessage(added);
					
					// ClassicBoard.setboard takes a Player, so a console sender gets only the chat
					// message; the delete branch does not call it.
					if(sender instanceof Player){
						Player p = (Player) sender;
						ClassicBoard.setboard(p);
					}
					return true;
				} else {
					// Bericht aan speler
					String aladded = m.getData().getString("Wereld al beschikbaar").replaceAll("&", "§");
					sender.sendMessage(aladded);
					return true;
				}
			} else if(args[0].equalsIgnoreCase("delete")){
				if(!sender.hasPermission("mtc.wereld.delete")){
					sender.sendMessage(nietmogelijk);
					return true;
				}
				
				if(args.length < 2){
					sender.sendMessage("§cDoe het zo: /wereld delete [wereldnaam]!");
					return true;
				}
				
				List<String> l = wd.getData().getStringList("Werelden");
				if(l.contains(args[1])){
					// Because add never stores a name twice, removing the first match empties the
					// entry completely.
					l.remove(args[1]);
					wd.getData().set("Werelden", l);
					wd.saveData();
					
					// Bericht aan speler
					String removed = m.getData().getString("Wereld verwijderd").replaceAll("&", "§")
							.replace("<wereld>", args[1]);
					sender.sendMessage(removed);
					return true;
				} else {
					// Bericht aan speler
					String notavailable = m.getData().getString("Wereld niet beschikbaar").replaceAll("&", "§");
					sender.sendMessage(notavailable);
					return true;
				}
			}
		}
		// Reached for another command name or an unrecognised first argument such as "list";
		// Bukkit then shows the command's usage text.
		return false;
	}
	
	public void showIndex(CommandSender sender){
		sender.sendMessage("§3--------------§3Wereld Help Commands§3--------------");
		sender.sendMessage("§3/wereld add [wereldnaam]: §bVoeg een wereld toe.");
		sender.sendMessage("§3/wereld delete [wereldnaam]: §bVerwijder een wereld.");
		sender.sendMessage("§3--------------§3Wereld Help Commands§3--------------");
	}
}
