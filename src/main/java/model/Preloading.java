/*
 * A field-less marker whose instances are all equal to one another. Its hash is the constant hash
 * of true, and its text always reads enabled=true.
 */
package model;

public final class Preloading {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preloading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "Preloading(enabled=true)";
    }
}
