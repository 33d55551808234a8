package settings

import java.util.Locale

/**
 * Turns a country code into its display name in [locale]'s language;
 * mode 1 also maps "global" to "International".
 */
class CountryNameFunction(
    @JvmField val mode: Int,
    @JvmField val locale: Locale,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val countryCode = input as String
        return when (mode) {
            // getDisplayCountry(locale) is localized in [locale]'s language. locale.language only sets
            // the language part of the locale built here.
            0 -> Locale(locale.language, countryCode).getDisplayCountry(locale)
            else -> {
                // Only the exact lowercase string "global" maps to "International".
                val name: String = if (countryCode == "global") {
                    "International"
                } else {
                    Locale(locale.language, countryCode).getDisplayCountry(locale)
                }
                name
            }
        }
    }
}
