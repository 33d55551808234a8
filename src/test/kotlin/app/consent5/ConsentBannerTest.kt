/*
 * Starts the consent SDK wrapper through CallbackRegistry with the options the application uses,
 * then polls the main looper until isReady reports a status or an error, or 20 seconds pass. With
 * nothing cached and no reachable consent service, the start fails and showing the banner throws.
 * With settings and translations placed in the SDK's etag cache first, the start succeeds, the
 * banner dialog shows, and dismissing it reports one response with NO_INTERACTION and the status's
 * consents.
 */
package app.consent5

import android.app.Activity
import android.os.Looper
import app.dispatch3.TaskRunner
import app.etag.EtagEntry
import app.etags.EtagStore
import app.files.FileStorage
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import errors.MessageException
import kotlinx.coroutines.Dispatchers
import loglevel.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConsentBannerTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The options MainApplication starts the SDK with. */
    private val options = UsercentricsOptions("sid", "", "latest", 10000L, LogLevel.NONE, "", false, null, 10000L)

    /**
     * Filled by the isReady callbacks; start() stops waiting once either one is set.
     */
    private var status: UsercentricsReadyStatus? = null
    private var error: Throwable? = null

    private fun start() {
        CallbackRegistry.initialize(options, context)
        CallbackRegistry.isReady({ status = it }, { error = it })
        // The main looper is idled by hand so posted callbacks run, and the short sleep lets
        // background work progress between idles.
        val deadline = System.currentTimeMillis() + 20_000
        while (status == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun withoutTheConsentServiceTheStartFailsAndTheBannerCantShow() {
        start()
        assertNull(status)
        assertEquals("Something went wrong while fetching the settings.", (error as MessageException).message)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failure = assertThrows(MessageException::class.java) {
            // An instance exists after initialize even though its start failed, so the banner is
            // reached and throws the still-initializing message.
            UsercentricsBanner(activity).showFirstLayer(CallbackRegistry.instance!!)
        }
        assertTrue(failure.message!!.startsWith("Usercentrics is still initializing."))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aFirstVisitorGetsTheBannerAndDismissingItAnswersNoInteractionOnce() {
        // An earlier answer of the consent service, kept in the SDK's cache.
        val cache = EtagStore(FileStorage(File(context.filesDir, "usercentrics")), TaskRunner(Dispatchers.Default, Dispatchers.Default))
        // Each entry has a key, a max age of 3600, an etag and a body; the settings body's
        // settingsId and language match the options' sid and the en translations.
        cache.storeEtag(EtagEntry("settings-en", 3600, "v1", """{"settingsId":"sid","language":"en","version":"2.1.0"}"""))
        cache.storeEtag(EtagEntry("translations-en", 3600, "v1", """{"data":{}}"""))
        start()
        assertNull(error)
        assertTrue(status!!.shouldCollectConsent)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = ArrayList<Any?>()
        val banner = UsercentricsBanner(activity)
        banner.callback = { answers.add(it) }
        banner.showFirstLayer(CallbackRegistry.instance!!)
        // Idling runs the posted work that builds and shows the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById(R.id.consent_layout))

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // single() also checks that the dismissal answered exactly once.
        val answer = answers.single() as UsercentricsConsentUserResponse
        assertEquals(UserInteraction.NO_INTERACTION, answer.userInteraction)
        assertEquals(status!!.consents, answer.consents)
    }
}
