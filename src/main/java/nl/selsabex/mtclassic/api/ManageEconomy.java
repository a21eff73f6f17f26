/*
 * Keeps each player's bank balance as an integer under '<uuid>.Banksaldo' in the player store, and
 * saves the file after every change. A missing entry reads as 0. neemGeld does not check the
 * balance, so callers such as Opnemen compare against getBalance first.
 */
package nl.selsabex.mtclassic.api;

import nl.selsabex.mtclassic.data.PlayerData;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ManageEconomy implements Listener {
	
    public static PlayerData pd = PlayerData.getInstance();

    public static void neemGeld(Player p, int bedrag) {
        int huidig = pd.getData().getInt(p.getUniqueId() + ".Banksaldo");
        pd.getData().set(p.getUniqueId() + ".Banksaldo", huidig - bedrag);
        pd.saveData();
	}
    
    public static void geefGeld(Player p, int bedrag) {
        int huidig = pd.getData().getInt(p.getUniqueId() + ".Banksaldo");
        pd.getData().set(p.getUniqueId() + ".Banksaldo", huidig + bedrag);
        pd.saveData();
	}
    
    public static int getBalance(Player p) {
        return pd.getData().getInt(p.getUniqueId() + ".Banksaldo");
	}

}
