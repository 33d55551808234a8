package util;

/**
 * The hash steps of the app's data classes: each field's hash is added to the running hash, which
 * is then multiplied by the multiplier (31).
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** (acc + value) * multiplier, an int field's step. */
    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** (acc + the boolean's hash) * multiplier, a boolean field's step. */
    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
