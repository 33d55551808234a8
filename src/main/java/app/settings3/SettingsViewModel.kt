package app.settings3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import config.VennConfig
import app.di.LocaleResolver
import preferences.VennSharedPreferences
import app.pricing.PriceFormatter
import app.settings2.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.LocaleDataStore

class SettingsViewModel(
    val vennSharedPreferences: VennSharedPreferences,
    val currencyUtils: PriceFormatter,
    val localeProvider: LocaleResolver,
    val vennConfig: VennConfig,
    val settingsRepository: SettingsRepository,
    val analyticsRepository: AnalyticsTracker,
    val localeDataStore: LocaleDataStore,
) : ViewModel() {
    /** The config under the name that the country and language loader reads. */
    val settingsConfigManager: VennConfig get() = vennConfig


    internal val uiState = MutableStateFlow(
        SettingsState(
            HideAction.INSTANCE, HideAction.INSTANCE, HideAction.INSTANCE,
            HideAction.INSTANCE,
            HideAction.INSTANCE, false
        )
    )

    /**
     * Maps the country's language codes to names in their own language.
     */
    internal fun countryEnabledLanguageNames(selectedCountry: String?): List<String> {
        var enabledCountry = selectedCountry
        // An empty country is treated as absent so the fallbacks apply.
        if (enabledCountry == "") enabledCountry = null

        val countryLanguageMap =
            vennConfig.getInfoConfig().countryLanguages ?: return emptyList()

        // Fallback order: given country, default pricing country, first pricing option, else empty
        // string (usually no map entry).
        val newEnabledCountry = enabledCountry?.lowercase() ?: vennConfig.getInfoConfig().defaultInternationalPricingOptions?.countryCode?.lowercase()
        ?: vennConfig.getInfoConfig().internationalPricingOptions.firstOrNull()?.countryCode?.lowercase() ?: ""

        val languagesList = countryLanguageMap[newEnabledCountry] ?: return emptyList()

        return languagesList.map { language ->
            java.util.Locale(language).getDisplayLanguage(java.util.Locale(language))
        }
    }

    /**
     * Returns a country code from getCountryCodes, or null if none matches.
     */
    suspend fun getCountryPositionFromStringList(inputSelectedCountry: String?) : String? {
        val selectedCountries = getCountryCodes()

        return if (vennConfig.getInfoConfig().countryMappings.isEmpty()) {
            // Without country mappings, look the given country up in the country codes
            if (vennConfig.getInfoConfig().internationalPricingOptions.isNotEmpty()) {
                // Empty input becomes null so it matches nothing.
                val selectedCountry = inputSelectedCountry?.takeIf { it.isNotEmpty() }

                // selectedCountries is empty when countryMappings is empty, so this finds nothing.
                selectedCountries.find { it == selectedCountry }
            } else {
                null
            }
        } else {
            // First mapped country that matches the country code resolved for the config
            selectedCountries.getOrNull(selectedCountries.indexOfFirst { it == localeProvider.resolveCountryCode(vennConfig.getInfoConfig()) })
        }
    }

    fun getCountryCodes(): List<String> {
        return if(vennConfig.getInfoConfig().countryMappings.isNotEmpty()) {
            // Skip the "default" entry of countryMappings
            vennConfig.getInfoConfig().countryMappings.keys.map { it.lowercase() }.filter {
                it != "default"
            }
        } else {
            emptyList()
        }
    }
    /**
     * Despite the name, this writes into the language option, not the country.
     */
    fun setSelectedCountry(value: String) {
        uiState.update { currentState ->
            val currentLanguage = currentState.language as ValueOption
            currentState.copy(
                language = currentLanguage.copy(
                    value = value
                )
            )
        }
    }

    /**
     * No replay; up to 7 events buffer so emit rarely suspends.
     */
    val mutableEvents = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 7,
    )
    val events = mutableEvents

    init {
        // Both loaders start concurrently on IO; their order is not guaranteed.
        viewModelScope.launch(Dispatchers.IO) { CountryLanguageLoader(this@SettingsViewModel).load(this) }

        viewModelScope.launch(Dispatchers.IO) { this@SettingsViewModel.selectCountryCodeCoroutine(this) }
    }

    /** The served config's info section, which the settings coroutines read through the view model. */
    fun getInfoConfig() = vennConfig.getInfoConfig()

    companion object {
        /**
         * The code of the language the settings list shows as [languageName] (each name in its own
         * locale, as countryEnabledLanguageNames gives them): looked up among the selected country's
         * languages, or the enabled languages when the config has none per country; null if none
         * matches.
         */
        @JvmStatic
        suspend fun resolveLanguage(viewModel: SettingsViewModel, languageName: String?): String? {
            val info = viewModel.vennConfig.getInfoConfig()
            val items: List<String> = info.countryLanguages?.let { languages ->
                val country = viewModel.localeDataStore.readSelectedCountry()
                    ?: viewModel.localeProvider.resolveCountryCode(info)
                languages[country.lowercase()].orEmpty()
            } ?: info.enabledLanguages
            for (code in items) {
                if (java.util.Locale(code).getDisplayLanguage(java.util.Locale(code)) == languageName) return code
            }
            return null
        }
    }
}
