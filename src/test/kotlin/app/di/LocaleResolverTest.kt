/*
 * Exercises LocaleResolver over a LocaleDataStore and LocaleSharedPreferences backed by separate
 * Robolectric preferences, with a Repository whose one Resettable counts resets and a VennConfig
 * proxy that returns null to every call. One test moves the country through its sources in rising
 * precedence: the mapping, the detected country, the selected country, the store location. The
 * other checks that a language not enabled falls back to the first enabled one, and that each
 * selectLanguage call resets cached data once.
 */
package app.di

import app.coroutine.state.LocaleSharedPreferences
import cache.Repository
import com.dorravex.model.config.InfoConfig
import config.Resettable
import config.VennConfig
import kotlinx.coroutines.runBlocking
import locale.LocaleDataStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Locale

/** The store and language the app requests its content for, as the locale settings resolve them. */
@RunWith(RobolectricTestRunner::class)
class LocaleResolverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dataStore = LocaleDataStore(context.getSharedPreferences("locale-test", 0))
    private val localePreferences = LocaleSharedPreferences(context.getSharedPreferences("LOCALE_SHARED_PREFERENCES", 0))
    /**
     * Counts reset calls, so each language choice can be seen clearing cached data.
     */
    private var resets = 0
    private val repository = object : Resettable {
        override fun reset() {
            resets++
        }
    }
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, _, _ -> null } as VennConfig
    private val resolver = LocaleResolver(dataStore, localePreferences, Repository(config, setOf(repository)))

    private val info = InfoConfig(
        storeKey = "eu",
        enabledLanguages = listOf("fr", "de"),
        countryMappings = mapOf("default" to "eu", "fr" to "eu", "gb" to "uk"),
    )

    @Test
    fun countryFallsBackFromStoreLocationToSelectionToStoreMappingToDevice() = runBlocking {
        // The default locale is fixed so the device fallback is the same on every machine.
        Locale.setDefault(Locale("en", "US"))
        // Nothing chosen or detected: the "default" store's first mapped country.
        assertEquals("fr", resolver.resolveCountryCode(info))
        dataStore.setCountryCodeDetected("GB")
        // The detected GB has its own mapping, so its lowercase key is returned.
        assertEquals("gb", resolver.resolveCountryCode(info))
        dataStore.setCountryCodeDetected("US")
        // A detected country without a mapping uses the config's store key.
        assertEquals("fr", resolver.resolveCountryCode(info))
        // With no mappings at all, the detected country is returned as it was detected.
        assertEquals("US", resolver.resolveCountryCode(info.copy(countryMappings = emptyMap())))
        dataStore.setSelectedCountry("DE")
        assertEquals("DE", resolver.resolveCountryCode(info))
        dataStore.setSelectedStoreLocation("IT")
        // A store location wins over the selected country.
        assertEquals("IT", resolver.resolveCountryCode(info))
    }

    @Test
    fun aLanguageNoLongerEnabledIsReplacedByTheDefaultAndChoosingOneClearsCachedData() = runBlocking {
        Locale.setDefault(Locale("de", "DE"))
        assertEquals("de", resolver.resolveLanguage(info))
        Locale.setDefault(Locale("en", "US"))
        // de is enabled, so the device language was kept; en is not, so the first enabled
        // language, fr, is used.
        assertEquals("fr", resolver.resolveLanguage(info))
        assertEquals(Locale("fr"), resolver.resolveLocale(info))

        resolver.selectLanguage(info, "de")
        assertEquals("de", localePreferences.languageSelected)
        assertEquals("de", resolver.resolveLanguage(info))
        // The language choice leaves the country as it was.
        assertEquals("fr", resolver.resolveCountryCode(info))
        assertEquals(1, resets)
        dataStore.setSelectedLanguage("it")
        // A stored language that is not enabled is replaced by fr, and the replacement is written
        // back to the data store.
        assertEquals("fr", resolver.resolveLanguage(info))
        assertEquals("fr", dataStore.readSelectedLanguage())
        // Choosing null falls back to the default language, which is saved and still resets the
        // repository.
        resolver.selectLanguage(info, null)
        assertEquals("fr", localePreferences.languageSelected)
        assertEquals(2, resets)
    }
}
