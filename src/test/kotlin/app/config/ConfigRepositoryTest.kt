/*
 * Tests ConfigRepository.resolveStoreKey, which picks a store key for the selected country and
 * returns null when that key equals the config's own storeKey. Its collaborators are JDK dynamic
 * proxies that answer null to every call, except VennSharedPreferences, whose getPreferences
 * returns the test's preferences, so the result depends only on the InfoConfig and the saved
 * country.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import app.coroutine.state.LocaleSharedPreferences
import app.coroutine.state.ShopifySharedPreferences
import app.di.StorefrontClientProvider
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.MarketsConfig
import config.VennConfig
import currency.PriceCurrencyHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import locale.LocaleDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.VennSharedPreferences
import securestorage.AppContextHolder
import shopify.ShopifyAccountService

/** The store a country gets: its market, its country mapping, or the European store. */
@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val localeDataStore = LocaleDataStore(prefs)

    /**
     * Every call returns answer applied to the method's name; a null answer to a method with a
     * primitive return type would throw NullPointerException.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    private val repository: ConfigRepository = run {
        val vennConfig = proxy<VennConfig> { null }
        ConfigRepository(
            proxy<ConfigApi> { null },
            AppContextHolder(context),
            vennConfig,
            ShopifySharedPreferences(prefs),
            ShopifyAccountService(StorefrontClientProvider(context, vennConfig)),
            proxy<VennSharedPreferences> { if (it == "getPreferences") prefs else null },
            localeDataStore,
            LocaleSharedPreferences(prefs),
            proxy<PriceCurrencyHandler> { null },
        )
    }

    /**
     * Saves the country first, because resolveStoreKey reads it from this same LocaleDataStore.
     */
    private fun resolve(country: String, config: InfoConfig): String? = runBlocking {
        localeDataStore.setSelectedCountry(country)
        repository.resolveStoreKey(config)
    }

    @Test
    fun aCountryGetsItsMarketsStoreAndKeepsItAsTheOverride() {
        val config = InfoConfig(
            storeKey = "main",
            marketsConfig = listOf(MarketsConfig(storeKey = "fr-store", countryCode = "FR")),
        )
        // The market's storeKey is returned and also saved as the store key override.
        assertEquals("fr-store", resolve("fr", config))
        assertEquals("fr-store", runBlocking { localeDataStore.readStoreKeyOverride() })
        // A market on the default store needs no override.
        assertNull(resolve("fr", config.copy(storeKey = "fr-store")))
    }

    @Test
    fun withoutAMarketTheCountryMappingOrTheEuropeanStoreIsUsed() {
        val config = InfoConfig(
            storeKey = "main",
            countryMappings = mapOf("us" to "us-store", "eu" to "eu-store", "default" to "main"),
        )
        assertEquals("us-store", resolve("US", config))
        assertEquals("us", prefs.getString("selectedCloneStore", null))
        // DE has no entry of its own and is sent to the eu mapping, which is also recorded as
        // selectedCloneStore.
        assertEquals("eu-store", resolve("DE", config))
        assertEquals("eu", prefs.getString("selectedCloneStore", null))
        // Elsewhere the default mapping applies, which is the default store: no override.
        assertNull(resolve("JP", config))
    }
}
