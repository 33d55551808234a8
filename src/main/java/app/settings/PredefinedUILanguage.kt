/*
 * Wraps an ISO code and computes, once at construction, its display name written in that same
 * language.
 */
package app.settings

import app.consent5.ConsentRegexHolder
import java.util.Locale

data class PredefinedUILanguage(
   val isoCode: String,
) {
    /**
     * Localized display name derived from the ISO code.
     */
    val displayName: String = run {
        // Missing tokens become empty strings, so a code without a country part yields a
        // language-only locale.
        val tokens = ConsentRegexHolder.SEPARATOR_REGEX.split(isoCode)
        val language = tokens.getOrNull(0) ?: ""
        val country = tokens.getOrNull(1) ?: ""
        val locale = Locale(language, country)
        locale.getDisplayName(locale).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        }
    }
}
