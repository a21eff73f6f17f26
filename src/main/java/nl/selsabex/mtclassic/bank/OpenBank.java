package nl.selsabex.mtclassic.bank;

import java.util.List;

import nl.selsabex.mtclassic.data.WereldData;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class OpenBank implements Listener {
    public static WereldData wd = WereldData.getInstance();
    //Als speler op een zandsteen trap klik dan word de bank geopend

    @EventHandler
    public void interact(PlayerInteractEvent e) {

    	Player p = e.getPlayer();

    	// The list is re-read on every interact.
    	List<String> l = wd.getData().getStringList("Werelden");
    	String wereld = p.getWorld().getName();
    	
    	if (l.contains(wereld)) {
    		
    	if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Only red sandstone stairs open the bank. For RIGHT_CLICK_BLOCK the clicked block is
			// present.
			if (!e.getClickedBlock().getType().equals(Material.RED_SANDSTONE_STAIRS)) return;
			BankMenu.geld(p);
			p.sendMessage("§3Jouw safey deposit box wordt nu geopend.");
    	}
    	}
    }
}
