/*
 * Builds a fresh sidebar scoreboard for one player from the settings and player data stores and
 * puts it on that player, replacing any board the player had. Labels carry the configured colour
 * prefix; the values show the time, bank balance, level and, when enabled, fitness.
 */
package nl.selsabex.mtclassic.dingen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import nl.selsabex.mtclassic.data.PlayerData;
import nl.selsabex.mtclassic.data.SettingsData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ClassicBoard implements Listener {


    public static SettingsData sd = SettingsData.getInstance();
    public static PlayerData pd = PlayerData.getInstance();

    /**
     * Reads every value again on each call, so the board shows current figures only when this is
     * called again. A missing key gives null, which string concatenation prints as "null".
     */
    public static void setboard(Player p) {
        String titel = sd.getData().getString("Scoreboard.Titel");
        String kleur = sd.getData().getString("Scoreboard.Kleur");
        String saldo = pd.getData().getString(p.getUniqueId() + ".Banksaldo");
        String level = pd.getData().getString(p.getUniqueId() + ".Level");
        String fitheid = pd.getData().getString(p.getUniqueId() + ".Fitheid.Totaal");
        boolean fitheidaan = sd.getData().getBoolean("Fitheid");
        // Formats the current time as hours and minutes in the Amsterdam zone, for example 14:05,
        // whatever the server's own time zone is.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        String tijd = sdf.format(Calendar.getInstance().getTime());
        Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        // Registers one objective with the dummy criterion, so scores change only through the
        // setScore calls below.
        Objective obj = board.registerNewObjective("dummy", "dummy");
        obj.setDisplayName(titel);
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        // The sidebar lists entries from the highest score to the lowest, so the numbers 11 down
        // to 1 fix the line order and put each title directly above its value.
        Score tijdtitel = obj.getScore(kleur + "Tijd:");
        tijdtitel.setScore(11);
        Score tijdscore = obj.getScore(" §f" + tijd);
        tijdscore.setScore(10);
        // Entries are keyed by their text, so each blank spacer uses a different colour code to
        // stay a separate empty line; two equal strings would merge into one entry.
        Score spatie1 = obj.getScore(ChatColor.AQUA + "");
        spatie1.setScore(9);

        Score banksaldotitel = obj.getScore(kleur + "Banksaldo:");
        banksaldotitel.setScore(8);
        Score banksaldo = obj.getScore(" §f€ " + saldo);
        banksaldo.setScore(7);
        Score spatie2 = obj.getScore(ChatColor.BLACK + "");
        spatie2.setScore(6);

        Score leveltitel = obj.getScore(kleur + "Level:");
        leveltitel.setScore(5);
        Score levelscore = obj.getScore("§f " + level);
        levelscore.setScore(4);

        // Without fitness the board ends at score 4, so scores 3 to 1 appear only when the Fitheid
        // setting is true.
        if (fitheidaan) {
            Score spatie3 = obj.getScore(ChatColor.BLUE + "");
            spatie3.setScore(3);

            Score fittitel = obj.getScore(kleur + "Fitheid:");
            fittitel.setScore(2);
            Score fitheidscore = obj.getScore(" §f" + fitheid + "§f / 100");
            fitheidscore.setScore(1);
        }

        p.setScoreboard(board);
    }
}
