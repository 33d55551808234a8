/*
 * Stores the market's country code as the selected country, leaving the language unchanged.
 */
package app.currency

public suspend fun CurrencyViewModel.saveCountryCode(marketConfig: DisplayMarketConfig): Unit = Unit.apply {
        localeDataStore.setSelectedCountry(marketConfig.countryCode)
    }
