/*
 * Applies the chosen settings in sequence: it derives a locale code from the selected language
 * position, fetches the region, stores the currency or country, refreshes the stored customer when
 * a city's tag is missing, then starts saving the locale and emits NavigateBack. Each async is
 * awaited at once, so the steps never overlap. Any exception along the way emits ShowError and
 * clears localeIsLoading instead of navigating.
 */
package app.settings3

import storage.PreferenceStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadSettingsAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val currentState = viewModel.uiState.value
            // A language that is not a ValueOption, such as the initial HideAction, throws here
            // and ends in ShowError.
            val currentLanguage = currentState.language as ValueOption
            // indexOf gives -1 when the value is not among possibleValues.
            val currentLanguagePosition = currentLanguage.possibleValues.indexOf(currentLanguage.value)

            val countryLanguageMap = viewModel.vennConfig.getInfoConfig().countryLanguages
            // With per-country languages, the position indexes the region's list, keyed by the
            // lowercased country. For example, country "US" with ["en","es"] and position 1 gives
            // "es". Without them, it indexes enabledLanguages and gives null when out of range.
            val localeCode = if (countryLanguageMap != null) {
                val currentRegion = (viewModel.uiState.value.country as? ValueOption)?.value?.lowercase()
                countryLanguageMap[currentRegion]?.get(currentLanguagePosition)
            } else {
                viewModel.vennConfig.getInfoConfig().enabledLanguages.getOrNull(currentLanguagePosition)
            }

            scope.async {
                viewModel.fetchRegionCoroutine(
                    viewModel, localeCode
                )
            }.await()

            (viewModel.uiState.value.country as? ValueOption)?.value?.let { countryValue ->
                val config = viewModel.vennConfig.getInfoConfig()
                // Pricing options take precedence; country mappings are used only when there are
                // none.
                if (config.internationalPricingOptions.isNotEmpty()) {
                    config.internationalPricingOptions.firstOrNull {
                        it.countryCode == countryValue
                    }?.let { selectedOption ->
                        viewModel.vennSharedPreferences.setCurrencyCodeSelected(selectedOption.currencyCode)
                        scope.async { viewModel.uppercaseCountryCodeCoroutine(
                            viewModel, selectedOption
                        ) }.await()
                    }
                } else if (config.countryMappings.isNotEmpty()) {
                    PreferenceStore.putString(viewModel.vennSharedPreferences.preferences, "selectedCloneStore", countryValue)
                    scope.async { viewModel.setCountryCodeCoroutine(viewModel, countryValue) }.await()
                }
            }

            (viewModel.uiState.value.city as? ValueOption)?.value?.let { city ->
                val tag = viewModel.vennConfig.getInfoConfig().uniqueCustomerTags.find { it.title == city }?.tag

                tag?.let {
                    val currentCustomer = viewModel.vennSharedPreferences.getCustomer()
                    val tags = currentCustomer?.tags

                    // The tag API is called only when no customer is stored or its tags lack this
                    // tag.
                    if (currentCustomer == null || tags == null || !tags.contains(it)) {
                        val map = mapOf("tag" to it)
                        val customer = viewModel.settingsRepository.settingsApi.getUniqueTags(map)
                        viewModel.vennSharedPreferences.setCustomer(customer)
                    }
                }
            }

            // Launched on the view model scope so saving outlives the caller's scope and does not
            // delay the NavigateBack event.
            viewModel.viewModelScope.launch {
                SaveLocaleAction(viewModel).invoke(this)
            }

            // Reached only after every step above has succeeded; a failure inside the launched
            // save is not caught here.
            viewModel.mutableEvents.emit(NavigateBack)
        } catch (_: Exception) {
            // Any failure emits ShowError and clears the loading flag.
            viewModel.mutableEvents.emit(ShowError)
            viewModel.uiState.update { it.copy(localeIsLoading = false) }
        }
    }
}
