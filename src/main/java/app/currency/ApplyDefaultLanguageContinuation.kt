/*
 * Selects the market's first listed language, passing null when the list is empty.
 */
package app.currency

public suspend fun CurrencyViewModel.applyDefaultLanguage(marketConfig: DisplayMarketConfig): Unit = Unit.apply {
        localeProvider.selectLanguage(vennConfig.getInfoConfig(), marketConfig.languageCodes.firstOrNull())
    }
