/*
 * Starts the server on a copied data directory whose info.json gains a Usercentrics consent
 * config. The lazy application is started only after that, then the splash activity leads into
 * MainActivity and the consent dialog's texts are read. Clicking Deny must close the dialog and
 * store each template's status in CallbackRegistry. A second UsercentricsInstance on the same
 * options must then report that no consent is needed and return the same statuses.
 */
package com.dorravex.android.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.consent5.CallbackRegistry
import app.consent5.UsercentricsInstance
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.settle
import com.dorravex.android.ui.SplashActivity
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import platformserver.PlatformServer

/**
 * A config naming Usercentrics as its consent tool: the banner's first layer shows at the start
 * from the settings the consent service's CDN stand-in serves, and the user's choice is stored.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
// The application, which starts the consent SDK, starts once the server is up.
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentAtStartTest {
    /**
     * Nullable so stopServer skips the stop if the test fails before starting the server.
     */
    private var server: PlatformServer? = null

    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Collects TextView texts depth-first, with no visibility check; the test indexes into this
     * order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theBannerShowsTheServedSettingsAtTheStartAndDenyingIsStored() {
        // The default data is copied, so the edit below leaves the original files untouched.
        val data = Files.createTempDirectory("platform").toFile()
        PlatformServer.defaultDataDir().copyRecursively(data)
        val info = File(data, "info.json")
        // The consent config is inserted before every "theme" key with this exact spacing; if no
        // key matches, nothing is inserted.
        info.writeText(info.readText().replace("\"theme\": {",
            """"cdmConfig": {"cdmService": "usercentrics", "usercentricsConfig": {"templateIds": {"firebase-analytics": "firebase"}}}, "theme": {"""))
        server = PlatformServer(data, PlatformServer.DEFAULT_PORT).start()
        // Starting the lazy application here ensures it begins only after the server is up.
        RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val banner = ShadowDialog.getLatestDialog()
        val texts = banner.window!!.decorView.texts().filter { it.isNotBlank() }
        // Blank texts are dropped first; index 1 is the long body text, which is left out here and
        // checked by its opening words.
        assertEquals(texts.toString(), listOf("Privacy settings", "Accept all", "Deny"), texts.filterIndexed { i, _ -> i != 1 })
        assertTrue(texts[1], texts[1].startsWith("We use cookies and similar technologies"))

        // The !! throws if no "Deny" text is in the dialog.
        banner.window!!.decorView.withText("Deny")!!.performClick()
        settle { !banner.isShowing }
        assertFalse(banner.isShowing)
        // associate keeps the last status if a template id repeats.
        val consents = CallbackRegistry.instance!!.consents().associate { it.templateId to it.status }
        assertEquals(mapOf("app-essentials" to true, "firebase-analytics" to false), consents)

        // The choice is stored: the SDK started afresh asks no more and gives the same consents.
        val restarted = UsercentricsInstance(CallbackRegistry.instance!!.options, RuntimeEnvironment.getApplication())
        // register suspends, so runBlocking waits for it; the !! fails the test on a null status.
        val status = runBlocking { CallbackRegistry.register(restarted) }!!
        assertFalse(status.shouldCollectConsent)
        assertEquals(consents, status.consents.associate { it.templateId to it.status })
    }

    /**
     * Returns the first TextView with exactly this text, depth-first, or null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }
}
