/*
 * Stores the market's country, switches the provider to the market's store key, then selects the
 * market's first language, or null when none is listed.
 */
package app.currency

public suspend fun CurrencyViewModel.updateMarketInfo(marketConfig: DisplayMarketConfig): Unit = Unit.apply {
        localeDataStore.setSelectedCountry(marketConfig.countryCode)
        localeProvider.switchLocale(vennConfig.getInfoConfig(), null, marketConfig.storeKey, true, true)
        localeProvider.selectLanguage(vennConfig.getInfoConfig(), marketConfig.languageCodes.firstOrNull())
    }
