/*
 * Loads the remote InfoConfig and falls back to the locally saved one when the fetch reports a
 * failure. The saved config is read before the fetch starts, and only the first value the fetch
 * flow emits is used. A success with a config stores it as ConfigManager.cachedInfo and updates
 * the currency handler. A failure with a saved config stores the saved copy. A failure with no
 * saved copy throws, and every exception from the block is logged and rethrown.
 */
package app.di

import com.dorravex.model.config.InfoConfig
import kotlinx.coroutines.flow.first
import app.result.AuthEventSuccess
import app.result.Failure
import timber.log.Timber

class FetchConfigCoroutine(
    private val configManager: ConfigManager
) {
    suspend operator fun invoke(): InfoConfig {
        var infoConfig: InfoConfig? = null
        try {
            val savedInfoConfig = configManager.configRepository.readInfoConfig()
            // first() suspends until the flow emits once, then stops collecting, so later
            // emissions are ignored.
            val result = configManager.configRepository.fetchInfoConfig().first()
            when (result) {
                is AuthEventSuccess -> {
                    val fetchedInfoConfig = result.data
                    if (fetchedInfoConfig != null) {
                        infoConfig = fetchedInfoConfig
                        configManager.cachedInfo = fetchedInfoConfig
                        // The country the user selected takes precedence over the detected one
                        // when the price currency is chosen.
                        val code = (configManager.localeDataStore.readSelectedCountry()
                            ?: configManager.localeDataStore.readDetectedCountry())
                        configManager.priceCurrencyHandler.updateCurrencyForCountry(
                            fetchedInfoConfig, code
                        )
                    }
                }

                is Failure -> {
                    if (savedInfoConfig != null) {
                        infoConfig = savedInfoConfig
                        configManager.cachedInfo = savedInfoConfig
                    } else {
                        throw IllegalStateException(
                            result.error.message ?: "Unknown error"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch config")
            throw e
        }
        // A successful fetch without a config is reported here, outside the logged block
        return infoConfig ?: throw IllegalStateException("Failed to fetch config")
    }
}
