/*
 * Tells which server build is running by matching the CraftBukkit package version against fixed
 * tags. It also offers a Spigot check and a test for the player's own inventory, and each
 * per-version check ORs together its revision checks.
 */
package be.melteria.serverapi.api.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class BukkitChecker {

    /**
     * Takes the fourth dot-separated segment of the server class's package, so
     * org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3. A package with fewer than four segments makes
     * class initialisation fail.
     */
    public static final String BUKKIT_VERSION = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];

    /*
    Spigot Check
     */
    public static boolean isSpigot() {
        return Bukkit.getVersion().contains("Spigot");
    }

    /*
    1.7 Checks
     */
    public static boolean is1_7_R4() {
        return BUKKIT_VERSION.equals("v1_7_R4");
    }

    public static boolean is1_7() {
        return is1_7_R4();
    }

    /*
    1.8 Checks
     */
    public static boolean is1_8_R1() { return BUKKIT_VERSION.equals("v1_8_R1"); }

    public static boolean is1_8_R2() { return BUKKIT_VERSION.equals("v1_8_R2"); }

    public static boolean is1_8_R3() { return BUKKIT_VERSION.equals("v1_8_R3"); }

    public static boolean is1_8() { return is1_8_R1() || is1_8_R2() || is1_8_R3(); }

    /*
    1.9 Checks
     */
    public static boolean is1_9_R1() { return BUKKIT_VERSION.equals("v1_9_R1"); }

    public static boolean is1_9_R2() { return BUKKIT_VERSION.equals("v1_9_R2"); }

    public static boolean is1_9() { return is1_9_R1() || is1_9_R2(); }

    /*
    1.10 Checks
     */
    public static boolean is1_10_R1() { return BUKKIT_VERSION.equals("v1_10_R1"); }

    public static boolean is1_10() { return is1_10_R1(); }

    /*
    Inventory Check
     */

    @SuppressWarnings("deprecation")
    public static boolean isPlayerInventory(Inventory inventory) {
        // Matches on the inventory's name, ignoring case, rather than on its type.
        return inventory.getName().equalsIgnoreCase("container.inventory");
    }

}
