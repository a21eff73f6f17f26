/*
 * Sets a player's walk speed and jump from the stored ".Fitheid.Totaal" in bands of 10: from 0.1
 * at 0 or less up to 0.225 at 71 and below. A total of 71 to 80 gives 0.23 with jump amplifier 0,
 * and 81 to 100 gives 0.27 with amplifier 1. Above 100 no band matches, so speed and jump stay as
 * last set. With the "Fitheid" setting off, every player walks at 0.18. The class has no event
 * handlers; Fitheid calls control.
 */
package nl.selsabex.mtclassic.fitheid;

import nl.selsabex.mtclassic.data.PlayerData;
import nl.selsabex.mtclassic.data.SettingsData;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FitheidControl implements Listener {

    static PlayerData Spelers = PlayerData.getInstance();
    static SettingsData settings = SettingsData.getInstance();

    public static void control(Player p) {

        // The setting is read on every call, and a missing key reads as false.
        boolean fitheid = settings.getData().getBoolean("Fitheid");

        // Below the top bands, or with Fitheid off, their lasting jump comes off again. A jump
        // from a potion or /effect, which lasts 20000000 ticks at most, stays.
        if (!fitheid || Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 70) {
            for (PotionEffect effect : p.getActivePotionEffects())
                if (effect.getType().equals(PotionEffectType.JUMP) && effect.getDuration() > 20000000)
                    p.removePotionEffect(PotionEffectType.JUMP);
        }

        if (fitheid) {
            // Negative totals, for example from repeated damage, fall into this slowest band.
            if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 0) {
                p.setWalkSpeed((float) 0.1);

            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 10) {
                p.setWalkSpeed((float) 0.12);

            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 20) {
                p.setWalkSpeed((float) 0.14);

            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 30) {
                p.setWalkSpeed((float) 0.16);

            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 40) {
                p.setWalkSpeed((float) 0.18);

            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 50) {
                p.setWalkSpeed((float) 0.215);

            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 60) {
                p.setWalkSpeed((float) 0.22);

            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 70) {
                p.setWalkSpeed((float) 0.225);

            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 80) {
                p.setWalkSpeed((float) 0.23);
                // Only the jump is taken off, so that the new level takes its place; other effects
                // stay.
                p.removePotionEffect(PotionEffectType.JUMP);
                // A duration of 999999999 ticks is above the 20000000 mark tested earlier, so this
                // jump is removed again when the total drops to 70 or lower.
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 0));
            } else if (Spelers.getData().getInt(p.getUniqueId() + ".Fitheid.Totaal") <= 100) {
                p.setWalkSpeed((float) 0.27);
                p.removePotionEffect(PotionEffectType.JUMP);
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 1));
            }

        } else {
            // Used whenever the setting is off, whatever the stored total.
            p.setWalkSpeed((float) 0.18);
        }
    }
}
