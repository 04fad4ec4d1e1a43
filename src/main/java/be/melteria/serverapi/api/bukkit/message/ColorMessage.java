/*
 * Formats values as colored chat text: booleans green or dark red, TPS green from 18, yellow from
 * 15, red below.
 */
package be.melteria.serverapi.api.bukkit.message;

import org.bukkit.ChatColor;

public class ColorMessage {

    public static String colorBoolean(boolean bool) {
        ChatColor color = bool ? ChatColor.GREEN : ChatColor.DARK_RED;

        return color + String.valueOf(bool);
    }

    public static String colorTPS(double tps) {
        ChatColor color;

        if (tps >= 18.0) {
            color = ChatColor.GREEN;
        } else if (tps >= 15.0) {
            color = ChatColor.YELLOW;
        } else {
            color = ChatColor.RED;
        }

        // Whole values print without a decimal, so 20.0 gives 20; others are truncated to two
        // decimals, so 19.876 gives 19.87.
        if(tps == (int) tps) {
            return color + String.valueOf((int) tps);
        }

        tps = tps * 100;
        tps = (int) tps;
        tps = tps / 100;

        return color + String.valueOf(tps);
    }

}
