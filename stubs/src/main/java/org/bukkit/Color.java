// Stand-in for the Bukkit API's Color: an immutable RGB colour.
package org.bukkit;

public final class Color {
    public static final Color WHITE = fromRGB(0xFFFFFF);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        if ((red | green | blue) < 0 || red > 255 || green > 255 || blue > 255) {
            throw new IllegalArgumentException("Colour components must be between 0 and 255");
        }
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) { return new Color(red, green, blue); }

    public static Color fromRGB(int rgb) {
        if ((rgb >> 24) != 0) {
            throw new IllegalArgumentException("Extraneous data in: " + rgb);
        }
        return new Color(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
    }

    public int asRGB() { return red << 16 | green << 8 | blue; }
    @Override public boolean equals(Object o) { return o instanceof Color && ((Color) o).asRGB() == asRGB(); }
    @Override public int hashCode() { return asRGB(); }
}
