/*
 * Checks that the session store built by ServiceLocator fails with an IOException when settings
 * can't be downloaded, and that it keeps no settings afterwards.
 */
package consent2

import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import kotlinx.coroutines.runBlocking
import loglevel.LogLevel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {
    /**
     * Positional options: "sid" as the settings id, "en" as the language and "latest" as the
     * version; the later arguments are left as given.
     */
    private val options = UsercentricsOptions("sid", "en", "latest", 10_000, LogLevel.NONE, "", false, null, 0)

    /** The locator's settings loader asks the CDN (unreachable here) and, with nothing cached, fails and keeps no settings. */
    @Test
    fun settingsThatCantBeLoadedFailWithTheNetworkError() {
        val loader = ServiceLocator(options, RuntimeEnvironment.getApplication()).sessionStore
        try {
            // runBlocking surfaces the loader's failure as an exception on this thread, so
            // reaching fail() means loading succeeded.
            runBlocking { loader.initialize(SettingsInitializationParameters("sid", "latest", "en", null, false)) }
            fail("settings loaded with no network")
        } catch (e: IOException) {
            // The error message includes the settings URL, built from the settings id, version and
            // language in that order.
            assertTrue(e.message!!, e.message!!.contains("https://app.usercentrics.eu/settings/sid/latest/en.json"))
        }
        // A failed load leaves settings null instead of partly filled.
        assertNull(loader.settings)
    }
}
