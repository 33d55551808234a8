package app.validation;

import kotlin.text.Regex;

/**
 * Holds shared validation patterns; the string must be exactly four characters long.
 */
public abstract class ValidationPatterns {

    // Version "1" followed by three Y/N/- flags.
    public static final Regex US_PRIVACY_STRING = new Regex("^[1][nNyY-][nNyY-][nNyY-]$");
}
