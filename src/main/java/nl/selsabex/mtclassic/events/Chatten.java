/*
 * Limits chat in the configured worlds to players within a radius of the sender and applies a
 * per-player chat format. The async chat handler runs itself again on the main thread and blocks
 * until that run ends. The main-thread pass reads the world list, player data and settings, fills
 * the format placeholders, and then either narrows the recipients to nearby players or cancels the
 * message and sends the radius message to the sender. Chat from worlds outside the list passes
 * through unchanged.
 */
package nl.selsabex.mtclassic.events;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import nl.selsabex.mtclassic.MinetopiaClassic;
import nl.selsabex.mtclassic.data.Messages;
import nl.selsabex.mtclassic.data.PlayerData;
import nl.selsabex.mtclassic.data.SettingsData;
import nl.selsabex.mtclassic.data.WereldData;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chatten implements Listener {

    public static SettingsData sd = SettingsData.getInstance();
    public static PlayerData pd = PlayerData.getInstance();
    public static Messages m = Messages.getInstance();
    public static WereldData wd = WereldData.getInstance();

    @EventHandler
    public void chat(final AsyncPlayerChatEvent e) {
        // Chat comes in on its own thread. The data and the nearby players are read on the main
        // thread, which also saves the data, while the chat thread waits for it.
        if (!Bukkit.isPrimaryThread()) {
            try {
                // callSyncMethod queues this same handler on the main thread, and get() blocks the
                // chat thread until it returns, so the recipient and format changes are made
                // before the event goes on. A failure or an interrupt is rethrown as an
                // IllegalStateException.
                Bukkit.getScheduler().callSyncMethod(MinetopiaClassic.pl, new Callable<Void>() {
                    @Override
                    public Void call() {
                        chat(e);
                        return null;
                    }
                }).get();
            } catch (InterruptedException | ExecutionException ex) {
                throw new IllegalStateException(ex);
            }
            // Returns here so the async pass does no work of its own.
            return;
        }
        Player p = e.getPlayer();
        List<String> l = wd.getData().getStringList("Werelden");
        String wereld = p.getWorld().getName();
        if (l.contains(wereld)) {
            String level = pd.getData().getString(p.getUniqueId() + ".Level");
            String baan = pd.getData().getString(p.getUniqueId() + ".Baan").replaceAll("&", "§");
            String naamkleur = pd.getData().getString(p.getUniqueId() + ".Naamkleur").replaceAll("&", "§");
            String chatkleur = pd.getData().getString(p.getUniqueId() + ".Chatkleur").replaceAll("&", "§");
            int radius = sd.getData().getInt("Chatradius");
            String radiusmessage = m.getData().getString("Chatradius").replaceAll("&", "§");
            String format = sd.getData().getString("Chatformat");
            // Each placeholder is replaced with the stored value, and <bericht> becomes %2$s, the
            // slot Bukkit fills with the message text. For example, "&7[<level>] <speler>:
            // <bericht>" turns into "§7[3] Steve: %2$s".
            format = format.replace("<level>" , level);
            format = format.replace("<baan>" , baan );
            format = format.replace("<naamkleur>" , naamkleur);
            format = format.replaceAll("<chatkleur>" , chatkleur);
            format = format.replace("<speler>" , p.getName() );
            format = format.replace("<bericht>" , "%2$s");
            // The & colour codes written in the setting are converted last, after the placeholder
            // values are already in.
            format = format.replace("&", "§");

            // Searches a box reaching radius blocks in each direction around the sender. The check
            // for other players is made on the list's text form, looking for the word Player.
            List<Entity> nearby = p.getNearbyEntities(radius ,radius ,radius);
            if (!nearby.isEmpty() && nearby.toString().contains("Player")) {
            // Every online player is dropped from the recipients and the sender is added back.
            // Only nearby entities of type PLAYER are then added, so the chat reaches the sender
            // plus those players.
            e.getRecipients().removeAll(Bukkit.getOnlinePlayers());
            e.getRecipients().add(p);

            for (int t = 0; t < nearby.size(); t++) {
                if (nearby.get(t).getType() == EntityType.PLAYER) {
                    e.getRecipients().add(((Player)nearby.get(t)));
                }    e.setFormat(format);
            }
            } else {
                // When the check finds nothing, the message is cancelled and only the sender gets
                // the radius message.
                e.setCancelled(true);
                p.sendMessage(radiusmessage);
            }
        }
    }
}
