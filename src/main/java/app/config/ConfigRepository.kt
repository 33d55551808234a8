package app.config

import storage.PreferenceStore
import app.coroutine.state.LocaleSharedPreferences
import app.coroutine.state.ShopifySharedPreferences
import com.dorravex.model.config.InfoConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import locale.LocaleDataStore
import currency.PriceCurrencyHandler
import shopify.ShopifyAccountService
import securestorage.AppContextHolder
import timber.log.Timber
import config.VennConfig
import app.di.ConfigManager
import app.di.FetchConfigCoroutine
import preferences.VennSharedPreferences

class ConfigRepository(
    private val startServiceApi: ConfigApi,
    val encryptedStorageUtil: AppContextHolder,
    val vennConfig: VennConfig,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val shopifyAccountService: ShopifyAccountService,
    val vennSharedPreferences: VennSharedPreferences,
    val localeDataStore: LocaleDataStore,
    private val localeSharedPreferences: LocaleSharedPreferences,
    val priceCurrencyHandler: PriceCurrencyHandler,
) {

    /** The stores that product lists are filtered by: the store location the user picked, as it changes. */
    val dataFlow: Flow<StoreData> = localeDataStore.getSelectedStoreLocationFlow()
        .map { StoreData(listOfNotNull(it?.ifEmpty { null })) }

    /**
     * Fetches the info config from the server into [vennConfig], or takes the saved one when the
     * fetch fails; throws when none can be had.
     */
    suspend fun checkStartupRequirementsFinished() {
        FetchConfigCoroutine(vennConfig as ConfigManager)()
    }

    /**
     * Resolves the store key for the country code kept in [localeDataStore], using the markets,
     * international pricing options and country mappings of the given configuration.
     * A resolved, non-empty key is stored as the store key override.
     *
     * @param infoConfig The `InfoConfig` object containing store configuration details.
     * @return The resolved store key, or null if the default store should be used.
     */
    suspend fun resolveStoreKey(infoConfig: InfoConfig): String? {
        // The default pricing option goes first, so firstOrNull prefers it when it shares a
        // country code with a listed option.
        val defaultPricingOption = infoConfig.defaultInternationalPricingOptions
        val internationalPricingOptions = if (defaultPricingOption != null) {
            listOf(defaultPricingOption) + infoConfig.internationalPricingOptions
        } else {
            infoConfig.internationalPricingOptions
        }
        val countryCode = localeDataStore.getCountryCode()
        val countryMappings = infoConfig.countryMappings
        val marketsConfig = infoConfig.marketsConfig
        val defaultKey = infoConfig.storeKey

        // Only the stored code is uppercased here; option codes are compared as they stand, and a
        // null country code matches only an option with a null code.
        val pricingOption = internationalPricingOptions.firstOrNull {
            it.countryCode == countryCode?.uppercase()
        }

        // Both sides are uppercased, so market codes match whatever their case; a null country
        // code matches a market with no code.
        val matchingMarket = marketsConfig?.firstOrNull { market ->
            market.countryCode?.uppercase() == countryCode?.uppercase(Locale.UK)
        }

        // A result equal to the default store key becomes null, so the override is only written
        // for stores other than the default.
        val storeKey = when {
            // A configured market for the country wins
            matchingMarket != null -> matchingMarket.storeKey.takeIf { it != defaultKey }
            // Without a pricing option for the country, fall back to the cloned stores
            pricingOption == null -> if (countryMappings.containsKey(countryCode?.lowercase())) {
                val storeVersion = countryMappings[countryCode?.lowercase()]
                if (storeVersion != defaultKey) {
                    // The clone store is recorded only when it differs from the default store.
                    PreferenceStore.putString(vennSharedPreferences.preferences, "selectedCloneStore", countryCode?.lowercase())
                    storeVersion
                } else {
                    null
                }
            } else {
                // With neither "default" nor a matching "eu" entry, fallbackKey is null and the
                // default store is used.
                val defaultStoreKey = countryMappings["default"]
                val europeanStoreKey = countryMappings["eu"]
                // Fall back to the European store for European countries
                val fallbackKey = if (europeanStoreKey != null) {
                    val europeanCountries = listOf(
                        "NO", "SE", "FI", "DK", "IS", "EE", "LV", "LT", "GB", "IE", "FR",
                        "BE", "NL", "LU", "DE", "AT", "CH", "LI", "MC", "PT", "ES", "AD", "IT", "VA", "SM", "MT",
                        "GR", "CY", "PL", "CZ", "SK", "HU", "RO", "BG", "MD", "UA", "BY", "RU", "SI", "HR", "BA",
                        "RS", "ME", "AL", "MK", "XK", "TR", "GE", "AM", "AZ", "KZ", "FO", "GI", "GG", "JE", "IM"
                    )
                    // A null or lowercase code that is not uppercased to a listed code falls
                    // through to the "default" mapping.
                    if (europeanCountries.contains(countryCode?.uppercase())) {
                        PreferenceStore.putString(vennSharedPreferences.preferences, "selectedCloneStore", "eu")
                        europeanStoreKey
                    } else {
                        defaultStoreKey
                    }
                } else {
                    defaultStoreKey
                }
                fallbackKey.takeIf { it != defaultKey }
            }
            else -> null
        }

        // An empty key is returned to the caller but never stored as an override.
        if (!storeKey.isNullOrEmpty()) {
            localeDataStore.setStoreKeyOverride(storeKey)
        }
        return storeKey
    }

    /**
     * Moves the locale values kept in the legacy SharedPreferences into [localeDataStore]
     * and clears the migrated keys.
     */
    suspend fun migrateLegacyPreferences() {

        val sharedPreferences = localeSharedPreferences.preferences
        val storeLocationSelected: String? =
            sharedPreferences.getString("storeLocationSelected", null)
        val languageSelected: String? = sharedPreferences.getString("languageSelected", null)
        val storeKeyOverride: String? = sharedPreferences.getString("storeKeyOverride", null)
        val countryCodeDetected: String =
            sharedPreferences.getString("countryCodeDetectedV2", "") ?: ""
        val countrySelected: String? = sharedPreferences.getString("countrySelected", "")
        val scheduleVersionOverride: String? =
            sharedPreferences.getString("scheduleVersionOverride", null)
        val cloneStoreDetected: String =
            sharedPreferences.getString("cloneStoreDetected", "") ?: ""

        // Selected store location
        if (storeLocationSelected?.isNotEmpty() == true) {
            localeDataStore.setSelectedStoreLocation(storeLocationSelected)
            // Each migrated key is cleared only after its value has been written to the data
            // store, so a failed write leaves the legacy value for the next run.
            PreferenceStore.putString(sharedPreferences, "storeLocationSelected", null)
        }

        // Selected language
        if (languageSelected?.isNotEmpty() == true) {
            // The legacy language value is left in place, so it is copied again on every run.
            localeDataStore.setSelectedLanguage(languageSelected)
        }

        // Store key override
        if (storeKeyOverride?.isNotEmpty() == true) {
            localeDataStore.setStoreKeyOverride(storeKeyOverride)
            PreferenceStore.putString(sharedPreferences, "storeKeyOverride", null)
        }

        // Detected country code
        if (countryCodeDetected.isNotEmpty()) {
            localeDataStore.setCountryCodeDetected(countryCodeDetected)
            // Both the old and the V2 country keys are cleared once the V2 value is moved.
            PreferenceStore.putString(sharedPreferences, "countryDetected", "")
            PreferenceStore.putString(sharedPreferences, "countryCodeDetectedV2", null)
        }

        // Selected country
        if (countrySelected?.isNotEmpty() == true) {
            localeDataStore.setSelectedCountry(countrySelected)
            PreferenceStore.putString(sharedPreferences, "countrySelected", null)
        }

        // Schedule version override
        if (scheduleVersionOverride?.isNotEmpty() == true) {
            localeDataStore.setScheduleVersionOverride(scheduleVersionOverride)
            PreferenceStore.putString(sharedPreferences, "scheduleVersionOverride", null)
        }

        // Detected clone store
        if (cloneStoreDetected.isNotEmpty()) {
            // A detected clone store is written as the selected store location and runs after the
            // storeLocationSelected step, so it takes precedence when both exist.
            localeDataStore.setSelectedStoreLocation(cloneStoreDetected)
            PreferenceStore.putString(sharedPreferences, "cloneStoreDetected", "")
        }

        Timber.tag("DATASTORE").d("Migrated locale preferences")
    }

    /**
     * Fetches the start-up data from [startServiceApi] and collects the resulting flow.
     * Failures are logged.
     */
    suspend fun refreshStoreData() {
        // Exceptions from the fetch or from collecting the flow are logged and not rethrown, so
        // callers cannot tell that the refresh failed.
        try {
            val response = startServiceApi.fetchShippingDestinations()
            // collectLatest suspends until the flow completes, so this call does not return while
            // the flow stays open.
            flowOf(response).collectLatest { destinations ->
                ShippingDestinationsSaver(this@ConfigRepository).saveShippingDestinations(destinations)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
