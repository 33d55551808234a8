package app.text;

import androidx.annotation.Nullable;

/**
 * Checks on user-entered text.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /**
     * True when the string holds at least one character that is not whitespace; null, empty and
     * blank strings have no text.
     */
    public static boolean hasText(@Nullable String str) {
        return str != null && str.trim().length() > 0;
    }
}
