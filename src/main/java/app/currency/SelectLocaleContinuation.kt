/*
 * Works out the active language and country from the locale store and the info config, then writes
 * both into the view model state in one update.
 */
package app.currency

import java.util.Locale
import kotlinx.coroutines.flow.update

public suspend fun CurrencyViewModel.selectLocale() {
    // A stored language wins; otherwise the first enabled language is used, and first() throws if
    // that list is empty.
    val currentUserLanguage = localeDataStore.readSelectedLanguage()
        ?: vennConfig.getInfoConfig().enabledLanguages.first()
    val selectedCountry = localeDataStore.readSelectedCountry()
    val detectedCountry = localeDataStore.readDetectedCountry()
    // Saved country first, then the first pricing option's country, then the detected country.
    val countryCode = if (!selectedCountry.isNullOrEmpty()) {
        selectedCountry.uppercase(Locale.getDefault())
    } else if (vennConfig.getInfoConfig().internationalPricingOptions.firstOrNull() != null) {
        // If the first pricing option has a null countryCode, the detected country is used
        // instead.
        vennConfig.getInfoConfig().internationalPricingOptions.first().countryCode
            ?: detectedCountry.uppercase(Locale.getDefault())
    } else {
        detectedCountry.uppercase(Locale.getDefault())
    }

    // selectedCountry is carried over from the previous state, so the stored selection read above
    // only decides countryCode.
    mutableState.update { state -> state.copy(
        userSelectedValue = state.userSelectedValue.copy(
            countryCode = countryCode,
            languageCodes = listOf(currentUserLanguage)
        ),
        currentLocaleData = CurrentLocaleData(
            languageCode = currentUserLanguage,
            countryCode = countryCode,
            selectedCountry = state.currentLocaleData.selectedCountry
        )
    ) }
}
