/*
 * Holds the active language code, country code and an optional selected country.
 */
package app.currency

public data class CurrentLocaleData(
    val languageCode: String = "",
    val countryCode: String = "",
    val selectedCountry: String? = null
)
