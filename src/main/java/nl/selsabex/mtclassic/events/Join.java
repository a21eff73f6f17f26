/*
 * Prepares stored player data before login, and shows the scoreboard and title when a player joins
 * in one of the configured worlds. The pre-login handler registers default values under the
 * player's UUID and saves the data store, so later readers such as the scoreboard and the chat
 * format find a level, balance, colours and job. On join the board is built, and when titles are
 * enabled the title is sent and the fitness check runs.
 */
package nl.selsabex.mtclassic.events;

import java.util.List;

import nl.selsabex.mtclassic.data.PlayerData;
import nl.selsabex.mtclassic.data.SettingsData;
import nl.selsabex.mtclassic.data.WereldData;
import nl.selsabex.mtclassic.dingen.ClassicBoard;
import nl.selsabex.mtclassic.fitheid.FitheidControl;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

    public static PlayerData pd = PlayerData.getInstance();
    public static SettingsData sd = SettingsData.getInstance();
    public static WereldData wd = WereldData.getInstance();

    @EventHandler
    public void preLogin(AsyncPlayerPreLoginEvent e) {

        // Only the login name is taken from the event, and the UUID from this lookup becomes the
        // prefix of every data key.
        OfflinePlayer p = Bukkit.getOfflinePlayer(e.getName());
        Join.setupPlayerData(p);
    }

    @EventHandler
    public void join(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        List<String> l = wd.getData().getStringList("Werelden");
        String wereld = p.getWorld().getName();
        if (l.contains(wereld)) {
            ClassicBoard.setboard(p);
            sendTitle(p);
        }
    }

    /**
     * FitheidControl.control runs only when the title toggle is on, so turning titles off also
     * skips that call on join.
     */
    public static void sendTitle(Player p) {
        boolean toggle = sd.getData().getBoolean("Titel.Toggle");
        if (toggle) {
            String raweerste = sd.getData().getString("Titel.Eerste regel");
            // <wereld> is replaced with the world's name before the & codes become §.
            String eerste = raweerste.replace("<wereld>", p.getWorld().getName()).replaceAll("&", "§");
            String rawtweede = sd.getData().getString("Titel.Tweede regel");
            String tweede = rawtweede.replaceAll("&", "§");
            p.sendTitle(eerste, tweede);
            FitheidControl.control(p);
        }
    }

    /**
     * addDefault leaves any value already stored under a key in place, so repeat logins do not
     * reset a player's balance or level. New players get the configured start money and fitness,
     * level 1, and colour and job codes still in & form, which the chat handler converts.
     */
    public static void setupPlayerData(OfflinePlayer p) {
        int startgeld = sd.getData().getInt("Eerste Join.Startgeld");
        int startfitheid = sd.getData().getInt("Eerste Join.Startfitheid");

        pd.getData().addDefault(p.getUniqueId() + ".Banksaldo", startgeld);
        pd.getData().addDefault(p.getUniqueId() + ".Fitheid.Totaal", startfitheid);
        pd.getData().addDefault(p.getUniqueId() + ".Fitheid.Lopen", 0);
        pd.getData().addDefault(p.getUniqueId() + ".Fitheid.Rennen", 0);
        pd.getData().addDefault(p.getUniqueId() + ".Fitheid.Zwemmen", 0);
        pd.getData().addDefault(p.getUniqueId() + ".Fitheid.Gezond", 0);
        pd.getData().addDefault(p.getUniqueId() + ".Fitheid.Ongezond", 0);
        pd.getData().addDefault(p.getUniqueId() + ".Fitheid.EtenUp", 0);
        pd.getData().addDefault(p.getUniqueId() + ".Fitheid.Boost", 0);
        pd.getData().addDefault(p.getUniqueId() + ".Level", 1);
        pd.getData().addDefault(p.getUniqueId() + ".Chatkleur", "&7");
        pd.getData().addDefault(p.getUniqueId() + ".Naamkleur", "&9");
        pd.getData().addDefault(p.getUniqueId() + ".Baan", "&7Burger");
        // Saves the data store on every login, from the pre-login thread.
        pd.saveData();
    }
}
