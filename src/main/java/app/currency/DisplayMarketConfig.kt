/*
 * Describes one market; the extensions here use only the first entry of languageCodes, and
 * selectLocale sets it to a single language.
 */
package app.currency

public data class DisplayMarketConfig(
    val storeKey: String,
    val countryCode: String,
    val currencyCode: String,
    val languageCodes: List<String>,
    val defaultLanguageCode: String,
    val displayTitle: String?,
    val sortingCountryName: String
)
