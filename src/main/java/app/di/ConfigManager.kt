package app.di

import config.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import app.config.InfoConfigReader
import currency.PriceCurrencyHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import locale.LocaleDataStore
import preferences.VennSharedPreferences

/**
 * Holds the info config in memory and hands it to callers of the VennConfig contract; reset drops
 * the cache so the next read loads it again.
 */
class ConfigManager(
    private val configRepository: InfoConfigReader,
    private val localeDataStore: LocaleDataStore,
    @Suppress("UNUSED_PARAMETER") vennSharedPreferences: VennSharedPreferences,
    private val priceCurrencyHandler: PriceCurrencyHandler,
    ) : VennConfig {

    private var cachedInfo: InfoConfig? = null

    // Falls back to a blocking load when nothing is cached yet.
    val infoConfig: InfoConfig
        get() = cachedInfo ?: runBlocking(Dispatchers.IO) {
            loadInfoConfig()
        }

    val productPages
        get() = infoConfig.productPage

    val theme: ThemeConfig
        get() = infoConfig.theme

    private suspend fun loadInfoConfig(): InfoConfig = withContext(Dispatchers.IO) {
        // The cache is filled only after a successful read; if getInfoConfig throws, cachedInfo
        // stays null and the next access tries again.
        configRepository.getInfoConfig().also { cachedInfo = it }
    }

    override fun reset() {
        cachedInfo = null
    }
}
