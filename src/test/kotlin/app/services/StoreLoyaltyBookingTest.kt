/*
 * Drives the app through its real launch against a local PlatformServer on the default port: the
 * splash starts the main activity, links open screens through navigationHandler.handleLink, and
 * settle waits until a condition holds. Checks read a fragment's view-model state, the texts in
 * every Compose semantics tree, the intent started by a tap, the latest toast and the requests the
 * server recorded. The Robolectric choreographer is paused and Compose is tied to it before the
 * server starts, and each test builds its own activities.
 */
package app.services

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.booking.ui.AppointmentsFragment
import app.booking.ui.ProductActionLambda
import app.store.locations.StoreLocationSuccess
import app.store.locations.StoreLocationsFragment
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.settle
import com.dorravex.android.main.MainActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import platformserver.PlatformServer

/** The store locator, loyalty and booking screens, opened as their links open them, with what the server serves. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StoreLoyaltyBookingTest {
    /**
     * Bound to PlatformServer.DEFAULT_PORT rather than any free port; started in start and stopped
     * after each test.
     */
    private val server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT)

    @Before
    fun start() {
        // Pausing Robolectric's choreographer means frame callbacks run only when the test
        // advances them; this happens before Compose is tied to the choreographer and before the
        // server starts.
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
        server.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun main(): MainActivity {
        // The splash chooses the next activity, so the test waits until it has started one.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        // The main activity is built from the exact intent the splash started, with whatever
        // extras the splash put in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Returns only after at least one fragment is attached, so link handling has a host to act
        // on.
        settle { main.supportFragmentManager.fragments.isNotEmpty() }
        return main
    }

    private fun MainActivity.composeTexts(): List<String> {
        val texts = mutableListOf<String>()
        // Lays out each Compose root before reading its semantics, so the texts match the current
        // composition. The false argument reads the unmerged tree, so texts from children come
        // back as separate entries.
        fun walk(view: View) {
            (view as? RootForTest)?.measureAndLayoutForTest()
            (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)?.forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
            // Depth first over the whole view tree, so texts from every Compose root in the window
            // are collected.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return texts
    }

    /** Clicks the Compose node that shows [text] (or its nearest clickable parent). */
    private fun MainActivity.tapText(text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)?.let { nodes += it }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        // When several nodes show the same text, the last one in walk order is used; if none shows
        // it, this throws.
        val node = nodes.last { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { label -> label.text == text } }
        // Walks up from the node through its parents and invokes the first OnClick action found;
        // the !! throws if that action has no handler.
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
    }

    @Test
    fun theStoreLocatorListsTheServedStores() {
        val main = main()
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.StoreLocations))
        // Waits until the fragment is found by its tag and its view model's state is a success; a
        // state that never succeeds makes settle give up.
        settle { (main.supportFragmentManager.findFragmentByTag("StoreLocations") as? StoreLocationsFragment)?.viewModel()?.state?.value is StoreLocationSuccess }
        val state = (main.supportFragmentManager.findFragmentByTag("StoreLocations") as StoreLocationsFragment).viewModel().state.value as StoreLocationSuccess
        // Store names must come back in the order served.
        assertEquals(listOf("Flagship", "Harbour"), state.listOfStoreLocation.map { it.name })
    }

    @Test
    fun theLoyaltyScreenShowsTheServedTransactions() {
        val main = main()
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.LoyaltyTransactions))
        // Waits for one served transaction text, then requires all three; the full text list is
        // the failure message.
        settle { "+120 points" in main.composeTexts() }
        assertTrue(main.composeTexts().toString(), main.composeTexts().containsAll(listOf("ADD", "+120 points", "-40 points")))
    }

    /**
     * The loyalty page's modules draw the served summary (card, tier, points, next tier, rewards)
     * and the wallet card, whose add-to-wallet label opens the served pass's save link.
     */
    @Test
    fun theLoyaltyCardShowsTheServedPointsAndId() {
        val main = main()
        // A generic page link with the payload "loyalty" opens the loyalty page.
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.Page, payload = "loyalty"))
        // Waits for both the card id and the wallet label, since the summary and the wallet card
        // can arrive separately.
        settle { "LOY-1001" in main.composeTexts() && "Add to wallet" in main.composeTexts() }
        assertTrue(main.composeTexts().toString(), main.composeTexts().containsAll(listOf(
            "LOY-1001", "130", "Welcome back, Ann", "Silver", "70", "Spend 360 EUR more to reach Gold", "Free delivery", "10 EUR voucher", "Add to wallet",
        )))
        main.tapText("Add to wallet")
        // The tap must start an ACTION_VIEW intent whose data is the save link that ends in the
        // card id LOY-1001.
        val saved = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, saved.action)
        assertEquals("https://pay.google.com/gp/v/save/LOY-1001", saved.dataString)
    }

    @Test
    fun aBookingPostsItsSlotAndTheFormRefusesAMissingDuration() {
        val main = main()
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.BookAppointment))
        settle { main.supportFragmentManager.findFragmentByTag("booking")?.view != null }
        val form = main.supportFragmentManager.findFragmentByTag("booking") as AppointmentsFragment
        // The same choice state is passed to both invocations.
        val choice = mutableStateOf(null)
        // With null as the first state, the action shows the generic error toast and must send no
        // appointment POST.
        ProductActionLambda(0, form, mutableStateOf<String?>(null), mutableStateOf<String?>("store-1"), mutableStateOf<String?>("morning"), choice).invoke()
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        // Requests are recorded as strings that start with the method and the path.
        assertTrue(server.requests.none { it.startsWith("POST /shopify/appointment") })

        // The same call with "30" as the first state sends the POST; settle waits because it is
        // sent later, not at once.
        ProductActionLambda(0, form, mutableStateOf<String?>("30"), mutableStateOf<String?>("store-1"), mutableStateOf<String?>("morning"), choice).invoke()
        settle { server.requests.any { it.startsWith("POST /shopify/appointment") } }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /shopify/appointment") })
    }
}
