/*
 * Reads the saved language and market and the resolved locale and country code, then builds three
 * settings rows: language, currency and city. Each row is a ValueOption with the current value and
 * its choices, or HideAction.INSTANCE when the row should not appear. All three are written into
 * the view model's uiState in a single update at the end.
 */
package app.settings3

import com.dorravex.model.config.Customer
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.settings.SettingsTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Loads the language, currency and city options shown in the settings screen
 * and publishes them to the view model's UI state.
 */
internal class CountryLanguageLoader(
    private val viewModel: SettingsViewModel,
) {
    /**
     * Each async is awaited at once, so the four reads run one after another rather than in
     * parallel; a failing read is rethrown by its await, leaving uiState unchanged.
     */
    suspend fun load(scope: CoroutineScope) {
        val languageCode: String? = scope.async { viewModel.localeDataStore.readSelectedLanguage() }.await()
        val locale: Locale = scope.async { viewModel.localeProvider.resolveLocale(viewModel.vennConfig.getInfoConfig()) }.await()
        val countryCode: String = scope.async { viewModel.localeProvider.resolveCountryCode(viewModel.vennConfig.getInfoConfig()) }.await()
        val marketId: String? = scope.async { viewModel.localeDataStore.readSelectedCountry() }.await()

        // ── Build language option ────────────────────────────────────────────────────
        val name =
            if (viewModel.settingsConfigManager.getInfoConfig().countryLanguages != null) {
                // A saved language wins and is shown in its own language, so code de gives
                // Deutsch; otherwise, with international pricing, the saved market's first enabled
                // language is used, else the first language configured for the resolved country
                // code, or an empty name.
                when {
                    languageCode != null ->
                        Locale(languageCode).getDisplayLanguage(Locale(languageCode))
                    // International pricing
                    viewModel.settingsConfigManager.getInfoConfig().internationalPricingOptions.isNotEmpty() ->
                        viewModel.countryEnabledLanguageNames(marketId).firstOrNull() ?: ""
                    else ->
                        viewModel.settingsConfigManager.getInfoConfig()
                            .countryLanguages?.get(countryCode.lowercase()).orEmpty()
                            .map { Locale(it).getDisplayLanguage(Locale(it)) }
                            .firstOrNull() ?: ""
                }
            } else {
                // Without per-country languages, the name is the resolved locale's full display
                // name in the device default locale, so it can include the country.
                locale.displayName
            }

        // ── Compute languages list for the country ────────────────────────────────────
        val languages: List<String>
        // Without per-country languages, every enabled language is offered; otherwise an unknown
        // market position falls back to the market's enabled language names.
        if (viewModel.settingsConfigManager.getInfoConfig().countryLanguages == null) {
            languages = viewModel.settingsConfigManager.getInfoConfig()
                .enabledLanguages
                .map { Locale(it).getDisplayLanguage(Locale(it)) }
        } else if (viewModel.getCountryPositionFromStringList(marketId) == null) {
            languages = viewModel.countryEnabledLanguageNames(marketId)
        } else {
            val marketCountryCode = viewModel.getCountryPositionFromStringList(marketId)
            // Looks the market's country up in the venn info config, giving an empty list when
            // that country has no languages.
            languages = if (marketCountryCode != null) {
                viewModel.vennConfig.getInfoConfig()
                    .countryLanguages?.get(marketCountryCode.lowercase()).orEmpty()
                    .map { Locale(it).getDisplayLanguage(Locale(it)) }
            } else {
                emptyList()
            }
        }

        val languageOption = ValueOption(name,
            languages
        )

        // ── Build currency option ──────────────────────────────────────────────────────
        // Currency options are visible only when international pricing is not set up
        val currencyOption =
            if (viewModel.settingsConfigManager.getInfoConfig().internationalPricingOptions.isEmpty()) {
                val currencyCode =
                    if (viewModel.vennSharedPreferences.currencyCodeSelected == null) {
                        viewModel.vennConfig.getInfoConfig().currencyCode ?: ""
                    } else {
                        viewModel.currencyUtils.resolveCurrencyCode(viewModel.vennConfig.getInfoConfig())
                    }
                ValueOption(currencyCode,
                    viewModel.vennConfig.getInfoConfig().currencyCodes ?: emptyList()
                )
            } else {
                HideAction.INSTANCE
            }

        // ── Build city option if the Hypatia settings theme defines a city ─────────────
        val cityOption =
            if (viewModel.settingsConfigManager.getInfoConfig().uniqueCustomerTags.isNotEmpty()) {
                val settingsTheme: SettingsTheme? =
                    viewModel.settingsConfigManager.getThemeConfig().settingsTheme[VennStyles.Hypatia]
                if (settingsTheme?.city != null) {
                    // With customer tags vip then north, and a configured tag north titled North,
                    // vip matches nothing and north gives North; without a customer or a match,
                    // the untagged entry's title is used.
                    val customer: Customer? = viewModel.vennSharedPreferences.customer
                    // First customer tag that matches a configured unique tag, else the untagged entry
                    val selectedTitle = customer?.tags?.firstNotNullOfOrNull { customerTag ->
                        viewModel.settingsConfigManager.getInfoConfig().uniqueCustomerTags
                            .firstOrNull { it.tag == customerTag }
                            ?.title
                    } ?: viewModel.settingsConfigManager.getInfoConfig().uniqueCustomerTags
                        .firstOrNull { it.tag == "" }
                        ?.title
                    ?: ""

                    // Choices are every configured tag title in configuration order, including the
                    // untagged entry's title.
                    val options = viewModel.settingsConfigManager.getInfoConfig().uniqueCustomerTags.map {
                        it.title
                    }

                    ValueOption(selectedTitle, options)
                } else {
                    HideAction.INSTANCE
                }
            } else {
                HideAction.INSTANCE
            }

        // copy keeps the other UI state fields and replaces the three rows together in one atomic
        // update.
        viewModel.uiState.update {
            it.copy(
                language = languageOption,
                currency = currencyOption,
                city = cityOption,
            )
        }
    }
}
