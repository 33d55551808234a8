package app.di

import config.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import app.config.InfoConfigReader
import currency.PriceCurrencyHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import config.EnvironmentConfig
import locale.LocaleDataStore
import preferences.VennSharedPreferences

/**
 * Holds the info config in memory and hands it to callers of the VennConfig contract; reset drops
 * the cache so the next read loads it again.
 */
class ConfigManager(
    val configRepository: InfoConfigReader,
    val localeDataStore: LocaleDataStore,
    @Suppress("UNUSED_PARAMETER") vennSharedPreferences: VennSharedPreferences,
    priceCurrencyHandler: dagger.Lazy<PriceCurrencyHandler>,
    private val environmentConfig: EnvironmentConfig,
    ) : VennConfig {

    private val priceCurrencyHandlerLazy = priceCurrencyHandler

    /**
     * Taken lazily: the price handler's locale resolver clears cached data through this config, so
     * building it eagerly would build the config again while it is being built.
     */
    val priceCurrencyHandler: PriceCurrencyHandler
        get() = priceCurrencyHandlerLazy.get()

    private val cachedInfoFlow = MutableStateFlow<InfoConfig?>(null)

    /** The config held in memory; null until one is loaded or set. */
    var cachedInfo: InfoConfig?
        get() = cachedInfoFlow.value
        set(value) {
            cachedInfoFlow.value = value
        }

    /** The held config as it changes, starting with null while none is loaded. */
    val infoConfigFlow: StateFlow<InfoConfig?> = cachedInfoFlow

    // Falls back to a blocking load when nothing is cached yet.
    override fun getInfoConfig(): InfoConfig =
        cachedInfo ?: runBlocking(Dispatchers.IO) {
            loadInfoConfig()
        }

    /** The config under the name that the chat button and homepage callers read. */
    fun currentConfig(): InfoConfig = getInfoConfig()

    /** The config under the property name that the product cells read. */
    @get:JvmName("infoConfig")
    val infoConfig: InfoConfig get() = getInfoConfig()

    /** The config under the property name that the list cells read. */
    val config: InfoConfig get() = getInfoConfig()

    override fun getThemeConfig(): ThemeConfig = getInfoConfig().theme

    override fun getEnvironmentConfig(): EnvironmentConfig = environmentConfig

    val productPages
        get() = getInfoConfig().productPage

    val theme: ThemeConfig
        get() = getInfoConfig().theme

    private suspend fun loadInfoConfig(): InfoConfig = withContext(Dispatchers.IO) {
        // The cache is filled only after a successful read; if no config is stored, cachedInfo
        // stays null, the read throws and the next access tries again.
        checkNotNull(configRepository.readInfoConfig()) { "No info config stored" }.also { cachedInfo = it }
    }

    override fun reset() {
        cachedInfo = null
    }
}
