// Stand-in for the Bukkit API's Vector.
package org.bukkit.util;

/**
 * Only multiply and getters exist, unlike Bukkit's Vector.
 */
public class Vector {
    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
}
