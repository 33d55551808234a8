/*
 * Holds an immutable red, green and blue integer triple with value-based equality, hashing and a
 * readable string form. Components are stored as given, with no range check.
 */
package color;

import org.jetbrains.annotations.NotNull;

import util.HashCodes;

public final class Color2 {
    @NotNull
    public static final ColorCompanion Companion = ColorCompanion.INSTANCE;
    public final int red;
    public final int green;
    public final int blue;

    public Color2(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Color2)) {
            return false;
        }
        Color2 color2 = (Color2) obj;
        if (this.red != color2.red) {
            return false;
        }
        if (this.green != color2.green) {
            return false;
        }
        return this.blue == color2.blue;
    }

    @Override
    public final int hashCode() {
        // Builds the hash only from the three fields that equals compares, so equal colours always
        // hash alike.
        int iHashCode = Integer.hashCode(this.red);
        return Integer.hashCode(this.blue) + HashCodes.mixInt(this.green, iHashCode * 31, 31);
    }

    @NotNull
    @Override
    public final String toString() {
        // Produces text such as Color(red=255, green=0, blue=10).
        StringBuilder sb = new StringBuilder("Color(red=");
        sb.append(this.red);
        sb.append(", green=");
        sb.append(this.green);
        sb.append(", blue=");
        return sb.append(this.blue).append(')').toString();
    }
}
