/*
 * Loads the info config once per call and emits one outcome to the given collector. It first
 * migrates legacy preferences, deletes a local config file and reads the cached config. Then it
 * takes the first result of a flow driven by InfoConfigRetrySaver. On failure it emits an error,
 * falling back to the cached config when one exists. On success it stores the config in the
 * ConfigManager, updates currency for a country, and emits a result chosen by two first-open
 * preference flags, then clears isFirstOpenAppForConfigUse.
 */
package app.config

import app.di.ConfigManager
import app.pricing.PriceCalculator
import storage.PreferenceStore
import app.result.AuthEventSuccess
import app.result.Failure
import app.result.LoadResult
import com.dorravex.model.config.InfoConfig
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ConfigLoadCollector(private val owner: ConfigRepository) {
    suspend fun load(collector: FlowCollector<SuspendMarker>) {
        owner.migrateLegacyPreferences()
        val encryptedStorageUtil = owner.encryptedStorageUtil
        // Remove any locally stored copy of the config before loading it again
        try {
            val file = File(encryptedStorageUtil.context.filesDir, "infoConfig.json")
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val configRepository = owner.configRepository
        // The cache is read before the fetch, so the fallback holds whatever was stored before
        // this load started.
        val cachedConfig = configRepository.readInfoConfig()
        val infoConfigRetrySaver = InfoConfigRetrySaver(configRepository)
        val result =
            flow<LoadResult<InfoConfig>> { with(infoConfigRetrySaver) { saveWithRetry() } }.first()
        if (result !is AuthEventSuccess) {
            if (result !is Failure) {
                // Only AuthEventSuccess and Failure are handled; any other LoadResult ends the
                // load by throwing.
                throw NoWhenBranchMatchedException()
            }
            val unknownError =
                "Unknown error"
            // With no cached copy, only the error message is emitted and the config manager is
            // left unchanged.
            if (cachedConfig == null) {
                collector.emit(
                    ErrorResult(
                        result.error.message
                            ?: unknownError
                    )
                )
                return
            }
            val vennConfig =
                owner.vennConfig as ConfigManager
            // A failing assignment is only logged, so ErrorUsingCache is still emitted afterwards.
            try {
                vennConfig.cachedInfo =
                    cachedConfig
            } catch (e2: Exception) {
                Timber.e(
                    e2,
                    "Failed to initialize config"
                )
            }

            collector.emit(
                ErrorUsingCache(
                    cachedConfig,
                    result.error.message
                        ?: unknownError
                )
            )
            return
        }
        val infoConfig = result.data as InfoConfig?
            ?: return
        val vennConfig2 = owner.vennConfig as ConfigManager
        try {
            vennConfig2.cachedInfo = infoConfig
        } catch (e3: Exception) {
            Timber.e(e3, "Failed to initialize config")
        }
        val detectedCountry = owner.localeDataStore.readDetectedCountry()
        val prefs = owner.vennSharedPreferences.preferences
        // Both flags default to true when their keys are absent. For example, on a fresh install
        // neither key exists, so the innermost branch runs with the detected country.
        if (prefs.getBoolean("isFirstOpenAppForConfigUse", true)) {
            if (prefs.getBoolean("firstOpenApp", true)) {
                val cloneCountryPair = owner.resolveStoreKey(infoConfig)
                val priceCurrencyHandler =
                    owner.priceCurrencyHandler
                // Both branches update currency the same way; only the event differs: NoOp when
                // resolveStoreKey returns null, otherwise ChangeCloneStore with its value.
                if (cloneCountryPair == null) {
                    (priceCurrencyHandler as PriceCalculator).updateCurrencyForCountry(
                        infoConfig,
                        detectedCountry
                    )
                    collector.emit(NoOp)
                } else {
                    (priceCurrencyHandler as PriceCalculator).updateCurrencyForCountry(
                        infoConfig,
                        detectedCountry
                    )
                    collector.emit(
                        ChangeCloneStore(cloneCountryPair)
                    )
                }
            } else {
                val priceCurrencyHandler2 =
                    owner.priceCurrencyHandler
                // A user-selected country takes precedence over the detected one; detectedCountry
                // is used only when nothing is selected.
                val selectedCountry =
                    owner.localeDataStore.readSelectedCountry()
                (priceCurrencyHandler2 as PriceCalculator).updateCurrencyForCountry(
                    infoConfig,
                    selectedCountry ?: detectedCountry
                )
                collector.emit(SuccessResult(infoConfig))
            }
        } else {
            val priceCurrencyHandler3 =
                owner.priceCurrencyHandler
            val selectedCountry2 =
                owner.localeDataStore.readSelectedCountry()
            (priceCurrencyHandler3 as PriceCalculator).updateCurrencyForCountry(
                infoConfig,
                selectedCountry2 ?: detectedCountry
            )
            collector.emit(SuccessResult(infoConfig))
        }
        // This runs after any success branch has emitted, so later loads skip the first-open
        // branches; firstOpenApp itself is not changed here.
        PreferenceStore.putBoolean(
            owner.vennSharedPreferences.preferences,
            "isFirstOpenAppForConfigUse",
            false
        )
    }
}
