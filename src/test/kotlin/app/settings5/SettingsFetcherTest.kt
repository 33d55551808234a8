/*
 * Runs SettingsFetcher with collaborators from a ConsentFixture built on the Robolectric
 * application. With nothing cached, fetchSettings returns a failure holding a MessageException and
 * the settings processor stays empty. With settings and translations stored in the fixture's etag
 * cache, the fetch succeeds with the cached id and the processor holds settings built from the
 * cached JSON.
 */
package app.settings5

import org.robolectric.RuntimeEnvironment
import app.etag.EtagEntry
import app.settings7.CacheBypassResolver
import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import consent.ConsentFixture
import consent.ConsentManager
import errors.MessageException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the application that the fixture is built on.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFetcherTest {
    private val fixture = ConsentFixture(RuntimeEnvironment.getApplication())
    private val fetcher = SettingsFetcher(fixture.settingsProcessor, fixture.translations, ConsentManager(), CacheBypassResolver())
    /**
     * Both tests use the same parameters, and the cached entries below are keyed with "-en" and
     * carry settingsId "sid" to match them.
     */
    private val parameters = SettingsInitializationParameters("sid", "latest", "en", null, false)

    @Test
    fun settingsThatCantBeLoadedEndInAFailure() {
        // With no etag entries stored, the fetch ends in a failure rather than throwing out of
        // runBlocking.
        val result = runBlocking { fetcher.fetchSettings(parameters) }
        val failure = result.exceptionOrNull()
        assertTrue(failure is MessageException)
        assertEquals("Something went wrong while fetching the settings.", failure!!.message)
        // A failed fetch leaves no settings in the processor.
        assertNull(fixture.settingsProcessor.settings)
    }

    @Test
    fun cachedSettingsAreUsedWhenTheNetworkFails() {
        // Stores a settings entry and a translations entry, both with 3600 and "v1"; the fetch
        // needs both of them to succeed here.
        fixture.etags.storeEtag(EtagEntry("settings-en", 3600, "v1", """{"settingsId":"sid","language":"en","version":"2.1.0"}"""))
        fixture.etags.storeEtag(EtagEntry("translations-en", 3600, "v1", """{"data":{}}"""))
        val result = runBlocking { fetcher.fetchSettings(parameters) }
        assertEquals("sid", result.getOrThrow().id)
        // The processor's settings take their values from the cached JSON, which is why the
        // expected string is "2.1.0".
        assertEquals("2.1.0", fixture.settingsProcessor.settings!!.data.a)
    }
}
