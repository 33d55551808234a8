/*
 * A CurrencyState subtype with one shared instance built from the name presented and the number
 * 10. Equality is by type alone, so every Presented equals every other, and the fixed hash code
 * keeps hashing consistent with that.
 */
package model;

import app.playback.CurrencyState;

public final class Presented extends CurrencyState {
    public static final Presented presented = new Presented("presented", 10);

    /**
     * The constructor is public, so other instances can exist; they still compare equal to the
     * shared one.
     */
    public Presented(Object name, int i) {
        super(name, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Presented)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -749146020;
    }

    @Override
    public final String toString() {
        return "Presented";
    }
}
