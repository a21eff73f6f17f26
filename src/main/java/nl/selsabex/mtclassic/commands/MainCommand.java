/*
 * Handles /classic: after checking the "mtc.classic" permission, it prints a fixed help list of
 * the plugin's top-level commands. The denial text comes from the "Niet mogelijk" message, with &
 * turned into § color codes.
 */
package nl.selsabex.mtclassic.commands;

import nl.selsabex.mtclassic.data.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {

	public static Messages m = Messages.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String niet = m.getData().getString("Niet mogelijk").replace("&", "§");
		
		if(cmd.getName().equalsIgnoreCase("classic")){
			
			if(!sender.hasPermission("mtc.classic")){
				sender.sendMessage(niet);
				return true;
			}
			
			showIndex(sender);
			return true;
		}
		// Only reached when this executor is invoked for a command other than "classic".
		return false;
	}

	public void showIndex(CommandSender sender){
		sender.sendMessage("§3------------§3Main Help Commands§3------------");
		sender.sendMessage("§3/classic: §bLaat deze pagina zien.");
		sender.sendMessage("§3/speler: §bPas spelergegevens aan.");
		sender.sendMessage("§3/plot: §bManage je plots op de server.");
		sender.sendMessage("§3------------§3Main Help Commands§3------------");
	}
}
