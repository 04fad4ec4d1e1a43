// Stand-in for the Bukkit API's FireworkEffect and its builder.
package org.bukkit;

import java.util.*;

public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private final Type type;
    private final List<Color> colors;
    private final boolean flicker;
    private final boolean trail;

    private FireworkEffect(Type type, List<Color> colors, boolean flicker, boolean trail) {
        this.type = type;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
        this.flicker = flicker;
        this.trail = trail;
    }

    public static Builder builder() { return new Builder(); }
    public Type getType() { return type; }
    public List<Color> getColors() { return colors; }
    public boolean hasFlicker() { return flicker; }
    public boolean hasTrail() { return trail; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof FireworkEffect)) {
            return false;
        }
        FireworkEffect f = (FireworkEffect) o;
        return type == f.type && flicker == f.flicker && trail == f.trail && colors.equals(f.colors);
    }

    @Override public int hashCode() { return Arrays.hashCode(new Object[] {type, colors, flicker, trail}); }

    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<Color>();
        private boolean flicker;
        private boolean trail;

        public Builder with(Type type) {
            if (type == null) {
                throw new IllegalArgumentException("Cannot have null type");
            }
            this.type = type;
            return this;
        }

        public Builder withColor(Color... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Firework effect must have at least one color");
            }
            return new FireworkEffect(type, colors, flicker, trail);
        }
    }
}
