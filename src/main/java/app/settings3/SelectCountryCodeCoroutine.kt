/*
 * Builds the country and clone-store pickers from the info config and the stored selections, then
 * publishes both to uiState in a single update. The country picker uses the international pricing
 * options when there are any, and otherwise the country mapping keys. The clone-store picker is
 * filled only when country mappings exist. A picker left as HideAction is hidden.
 */
package app.settings3

import app.coroutine.state.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.selection.CountrySettingsItem

internal suspend fun SettingsViewModel.selectCountryCodeCoroutine(scope: CoroutineScope) {
    var countryList: CountrySettingsItem = HideAction.INSTANCE
    var cloneStoreList: CountrySettingsItem = HideAction.INSTANCE

    val selectedCountry = scope.async { fetchStoreConfigCoroutine() }.await()

    if (getInfoConfig().internationalPricingOptions.isNotEmpty()) {
        // The stored country comes first, uppercased. Next come the configured default pricing
        // option and then the first option, and an empty string is the last fallback. For example,
        // a stored "de" gives "DE" even if the default option is FR.
        val defaultCountryCode = (if (!selectedCountry.isNullOrEmpty()) selectedCountry.uppercase() else null)
            ?: (getInfoConfig().defaultInternationalPricingOptions?.countryCode
            ?: getInfoConfig().internationalPricingOptions.firstOrNull()?.countryCode
            ?: "")
        countryList = ValueOption(defaultCountryCode, if (getInfoConfig().internationalPricingOptions.isNotEmpty()) {
                getInfoConfig().internationalPricingOptions.mapNotNull { it.countryCode }
            } else {
                emptyList()
            }
        )
    } else {
        countryList = if (getInfoConfig().countryMappings.isNotEmpty()) {
            // The "default" key holds the fallback store value, not a choice, so it is dropped
            // from the selectable keys.
            val countryKeys = getInfoConfig().countryMappings.keys.toList().filter { it != "default" }
            val selectedIndex = countryKeys.indexOfFirst {
                it.equals(localeProvider.resolveCountryCode(getInfoConfig()), ignoreCase = true)
            }
            // If the current country is not among the keys, indexOfFirst gives -1 and the first
            // key, or an empty string, is used instead.
            ValueOption(countryKeys.getOrElse(selectedIndex) { countryKeys.firstOrNull() ?: "" }, getCountryCodes()
            )
        } else {
            HideAction.INSTANCE
        }
    }

    if (getInfoConfig().countryMappings.isNotEmpty()) {
        val countryModel = getCountryCodes()
        // A saved clone store wins. Without one, the code selects the first non-default key whose
        // value equals the "default" entry's value. For example, {default: x, us: x, gb: y}
        // selects "us".
        val selectedIndex = if (!(vennSharedPreferences as UserPreferences).selectedCloneStore.isNullOrEmpty()) {
            countryModel.indexOfFirst { it == (vennSharedPreferences as UserPreferences).selectedCloneStore }
        } else {
            val countryMappings = getInfoConfig().countryMappings
            val defaultStore = countryMappings["default"] ?: ""
            // When no key matches, indexOf of null gives -1, which triggers the fallback below.
            countryModel.indexOf(
                countryMappings.filter { defaultStore == it.value }
                    .filter { it.key != "default" }.keys.firstOrNull()
            )
        }
        // A -1 index from either lookup falls back to the first code, or an empty string.
        cloneStoreList = ValueOption(countryModel.getOrElse(selectedIndex) { countryModel.firstOrNull() ?: "" }, getCountryCodes()
        )
    }

    uiState.update {
        it.copy(country = countryList, cloneStore = cloneStoreList)
    }
}
