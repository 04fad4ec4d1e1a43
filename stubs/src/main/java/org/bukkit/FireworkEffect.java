// Stand-in for the Bukkit API's FireworkEffect and its builder.
package org.bukkit;

import java.util.*;

public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private final Type type;
    private final List<Color> colors;

    private FireworkEffect(Type type, List<Color> colors) {
        this.type = type;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
    }

    public static Builder builder() { return new Builder(); }
    public Type getType() { return type; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof FireworkEffect)) {
            return false;
        }
        FireworkEffect f = (FireworkEffect) o;
        return type == f.type && colors.equals(f.colors);
    }

    @Override public int hashCode() { return Arrays.hashCode(new Object[] {type, colors}); }

    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<Color>();

        /**
         * Null colours are added here without a check, unlike Bukkit, whose withColor throws
         * IllegalArgumentException for a null colour.
         */
        public Builder withColor(Color... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Firework effect must have at least one color");
            }
            return new FireworkEffect(type, colors);
        }
    }
}
