// Stand-in for the Bukkit API's banner PatternType.
package org.bukkit.block.banner;

public enum PatternType {
    BASE, BORDER, STRIPE_TOP, STRIPE_BOTTOM, CROSS, CREEPER
}
