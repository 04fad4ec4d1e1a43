/*
 * Runs a scheduler task that recolours every online player's worn leather armour with random RGB
 * colours and makes each recoloured piece glow. When DISCOARMOR_COLOR_PERPLAYER is set, each
 * player gets their own colour. Otherwise every player shares one colour per run.
 */
package be.melteria.serverapi.core.modules.general.discoarmor;

import be.melteria.serverapi.api.bukkit.enchantments.EnchantGlow;
import be.melteria.serverapi.core.handler.ServerModule;
import be.melteria.serverapi.core.handler.Settings;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class DiscoArmorModule extends ServerModule implements Listener {

    /**
     * One shared Random serves every run of the task.
     */
    private static final Random random = new Random();

    @Override
    public void onEnable() {
        // Starts at once (delay 0) and repeats every DISCOARMOR_DELAY ticks. The period is read
        // only once, when the module is enabled.
        Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
            @Override
            public void run() {
                // WHITE is only a starting value, and one of the two branches below replaces it.
                Color color = Color.WHITE;

                if (!Settings.DISCOARMOR_COLOR_PERPLAYER)
                    color = getColor();

                for (Player online : Bukkit.getOnlinePlayers()) {
                    if (Settings.DISCOARMOR_COLOR_PERPLAYER)
                        color = getColor();

                    for (ItemStack armor : online.getInventory().getArmorContents()) {
                        if (armor == null) continue;
                        // Skips empty armour slots and pieces whose meta is not leather armour
                        // meta.
                        if (!(armor.getItemMeta() instanceof LeatherArmorMeta)) continue;

                        LeatherArmorMeta meta = (LeatherArmorMeta) armor.getItemMeta();
                        meta.setColor(color);
                        // The colour only takes effect once the changed meta is set back on the
                        // item.
                        armor.setItemMeta(meta);

                        EnchantGlow.addGlow(armor);
                    }
                }
            }
        }, 0, Settings.DISCOARMOR_DELAY);
    }

    private Color getColor() {
        // nextInt(255) returns 0 to 254, so no channel ever reaches 255.
        return Color.fromRGB(random.nextInt(255), random.nextInt(255), random.nextInt(255));
    }

}
