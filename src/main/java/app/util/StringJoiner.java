package app.util;

/**
 * The minified build keeps some enums as ints (ordinal + 1, 0 for null); ordinal gives a value's
 * ordinal back, as the callers' switches on it expect.
 */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
