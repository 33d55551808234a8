/*
 * Resolves the country, language and Locale to use from choices stored in LocaleDataStore, the
 * detected country and the remote InfoConfig. When a stored value is missing, each lookup falls
 * back step by step to config values and then to the device locale. Selecting a language or a
 * country saves it and clears the cached data so that content reloads. switchLocale writes
 * schedule-version and store-key overrides instead, and it refreshes the cached data only when
 * forced.
 */
package app.di

import cache.Repository
import com.dorravex.model.config.InfoConfig
import locale.LocaleDataStore
import app.coroutine.state.LocaleSharedPreferences
import timber.log.Timber
import java.util.Locale

class LocaleResolver(
    private val localeDataStore: LocaleDataStore,
    private val localeSharedPreferences: LocaleSharedPreferences,
    private val cachedDataClearer: Repository
) {
    suspend fun resolveCountryCode(infoConfig: InfoConfig): String {
        val selectedStoreLocation = localeDataStore.readSelectedStoreLocation()
        val selectedCountryCode = localeDataStore.readSelectedCountry()

        // The order is the stored store location, then the selected country, then the country
        // found for the current store, then the device country. A null or empty string counts as
        // missing at every step.
        return selectedStoreLocation.takeUnless { it.isNullOrEmpty() }
            ?: selectedCountryCode.takeUnless { it.isNullOrEmpty() }
            ?: findCountryForStore(infoConfig).takeUnless { it.isNullOrEmpty() }
                ?: Locale.getDefault().country
    }

    suspend fun findCountryForStore(infoconfig: InfoConfig): String? {
        val detectedCountryCode = localeDataStore.readDetectedCountry()
        // An empty detected country looks up the "default" mapping. Otherwise the lowercased code
        // is looked up. A missing or empty result falls back to infoconfig.storeKey.
        val currentStoreKey = if (detectedCountryCode.isEmpty()) {
            infoconfig.countryMappings["default"]
        } else {
            infoconfig.countryMappings[detectedCountryCode.lowercase()]
        }.takeUnless { it.isNullOrEmpty() } ?: infoconfig.storeKey

        // This is a reverse lookup: it returns the first key other than "default" whose value
        // equals currentStoreKey. For example, {"default":"us","ca":"ca"} with a detected "CA"
        // gives "ca". The result is null when only "default" maps to that value.
        return infoconfig.countryMappings.entries
            .firstOrNull { it.value == currentStoreKey && it.key != "default" }?.key
    }

    suspend fun resolveLanguage(infoConfig: InfoConfig): String {
        val selectedLanguage = localeDataStore.readSelectedLanguage()

        // A saved language that is no longer enabled is replaced by the default, and that default
        // is saved as the selected language.
        return if (selectedLanguage.isNullOrEmpty()) {
            resolveDefaultLanguage(infoConfig)
        } else if (selectedLanguage in infoConfig.enabledLanguages) {
            selectedLanguage
        } else {
            // The default depends only on the device locale and the config, so computing it a
            // second time for the return gives the same value that was saved.
            localeDataStore.setSelectedLanguage(resolveDefaultLanguage(infoConfig))
            resolveDefaultLanguage(infoConfig)
        }
    }

    suspend fun resolveLocale(infoConfig: InfoConfig): Locale {
        val language = resolveLanguage(infoConfig)
        // Parsing throws on a malformed tag, so the device locale is used and the failure is
        // logged.
        return try {
            Locale.Builder().setLanguageTag(language).build()
        } catch (e: Throwable) {
            Timber.e("Failed to convert language to locale: $language")
            Locale.getDefault()
        }
    }

    suspend fun selectLanguage(infoConfig: InfoConfig, language: String?) {
        // A null language means the default. It is written to both SharedPreferences and the data
        // store before the cache is cleared.
        val finalLanguage = language ?: resolveDefaultLanguage(infoConfig)
        localeSharedPreferences.languageSelected = finalLanguage
        localeDataStore.setSelectedLanguage(finalLanguage)
        Timber.i("Clearing language cache")
        cachedDataClearer.clearCachedData()
    }

    /** Keeps [countryCode] as the selected country; the cache is then cleared so content reloads for it. */
    suspend fun selectCountry(countryCode: String) {
        localeDataStore.setSelectedCountry(countryCode)
        cachedDataClearer.clearCachedData()
    }

    suspend fun switchLocale(
        infoConfig: InfoConfig,
        localeOverride: String?,
        storeKeyOverride: String?,
        keepStoreKeyOverride: Boolean,
        forceBootstrap: Boolean
    ) {
        // At most one override is applied, and a locale override takes precedence over a store key
        // override.
        when {
            localeOverride != null -> {
                localeDataStore.setScheduleVersionOverride(localeOverride)
            }

            storeKeyOverride != null -> {
                val countryCode = infoConfig.countryMappings[storeKeyOverride]
                // An unknown store key is only logged, and no override is written.
                if (countryCode.isNullOrEmpty()) {
                    Timber.e("Attempted to switch to country code that does not exist in mappings")
                } else {
                    // The store key override is cleared unless keepStoreKeyOverride is set, and
                    // the mapped value becomes the schedule version override.
                    localeDataStore.setStoreKeyOverride(
                        if (keepStoreKeyOverride) storeKeyOverride
                        else null
                    )
                    localeDataStore.setScheduleVersionOverride(countryCode)
                }
            }
        }

        // Overrides are saved even without forceBootstrap; only the cache refresh depends on it.
        if (!forceBootstrap) return

        cachedDataClearer.refreshCachedData()
    }

    companion object {
        /**
         * For example, a device language of "fr" with enabled languages [de, en] gives "de", and
         * an empty enabled list gives "en".
         */
        fun resolveDefaultLanguage(infoConfig: InfoConfig): String {
            return if (Locale.getDefault().language in infoConfig.enabledLanguages) {
                Locale.getDefault().language
            } else {
                infoConfig.enabledLanguages.firstOrNull() ?: "en"
            }
        }
    }
}
