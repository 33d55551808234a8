/*
 * Holds the locale the login screens currently show text in.
 */
package app.login2

import java.util.Locale

data class LocaleViewState(val currentLocale: Locale) {
    override fun toString(): String = "ViewState(currentLocale=$currentLocale)"
}
