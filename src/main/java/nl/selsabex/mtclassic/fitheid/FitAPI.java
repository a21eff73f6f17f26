/*
 * Static lookups of a player's stored ".Fitheid.Totaal" through the shared PlayerData instance,
 * one taking any OfflinePlayer and one an online Player; a missing entry gives 0.
 */
package nl.selsabex.mtclassic.fitheid;

import nl.selsabex.mtclassic.data.PlayerData;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class FitAPI {

    public static PlayerData pd = PlayerData.getInstance();

    public static int getOfflineFitheid(OfflinePlayer p) {
        return pd.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal");
    }

    public static int getIntFitheid(Player p) {
        return pd.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal");
    }

}
