/*
 * Checks the product page opened from a products deep link: its served title and price, a size
 * added to the basket, a sold-out size's restock request, a single added-to-basket dialog after
 * the page's view is rebuilt, and a bundle's chosen colours. productPage starts the server, sends
 * the link to SplashActivity, builds MainActivity from the activity the splash starts, and waits
 * until the given text is drawn. textNodes and tap work only on the activity's own window. Saved
 * results are read back through UserPreferences over the VENN_SHARED_PREFERENCES store. settle is
 * the shared helper imported from com.dorravex.android.
 */
package com.dorravex.android.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.coroutine.state.UserPreferences
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.settle
import com.dorravex.android.ui.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import platformserver.PlatformServer

/**
 * The product page from its deep link: the served product's title and price, a size added to the
 * basket, a sold-out size's notify-me request kept with its variant, and a bundle's colours chosen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductPageTest {
    /**
     * Assigned in productPage, so a server runs only for tests that open a page.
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

    /** The text nodes of the activity's Compose views. */
    private fun Activity.textNodes(): List<Pair<String, SemanticsNode>> {
        // Each text part of a node becomes its own pair with that node, so a node holding several
        // texts can be found by any one of them.
        val nodes = mutableListOf<Pair<String, SemanticsNode>>()
        fun walk(view: View) {
            (view as? RootForTest)?.measureAndLayoutForTest()
            (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)?.forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { nodes += it.text to node }
            }
            // Child views are walked as well, so Compose roots nested inside other views are
            // found.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Only the decor view is walked, so texts in dialogs are not seen; the dialog test counts
        // dialogs through ShadowDialog instead.
        walk(window.decorView)
        return nodes
    }

    private fun Activity.tap(text: String) {
        // The last match is taken. It throws if the text is absent, so callers settle on the text
        // before tapping it.
        val node = textNodes().last { it.first == text }.second
        // Climbs through parents to the nearest node with OnClick and invokes it.
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
    }

    /** MainActivity opened by the product [id]'s deep link, once the page shows [shown]. */
    private fun productPage(id: String, shown: String): Activity {
        server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
        // setClassName sends the deep link explicitly to the splash, carried as the intent's data.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://products/$id"))
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Waits up to settle's limit for the page to draw shown, such as p1's price.
        settle { main.textNodes().any { it.first == shown } }
        return main
    }

    @Test
    fun theDeepLinkShowsTheServedProductAndAddToBagAndNotifyMeKeepTheirVariants() {
        val main = productPage("p1", "€49.00")
        val texts = main.textNodes().map { it.first }
        assertTrue(texts.toString(), "Linen Shirt" in texts && "€49.00" in texts)

        // Mode 0 is Context.MODE_PRIVATE.
        val preferences = UserPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("VENN_SHARED_PREFERENCES", 0))
        // Choosing size S makes "Add to cart" appear, which the next settle waits for.
        main.tap("S")
        settle { main.textNodes().any { it.first == "Add to cart" } }
        main.tap("Add to cart")
        settle { preferences.getBasket().isNotEmpty() }
        // The basket keeps the product with its chosen size's variant: S of p1 is v1.
        assertEquals(listOf("p1" to "v1"), preferences.getBasket().map { it.productId to it.variationId })

        // M is sold out: tapping it asks to be told when it is back.
        main.tap("M")
        settle { preferences.getRestockNotifications().isNotEmpty() }
        assertEquals(listOf("p1" to "v2"), preferences.getRestockNotifications().map { it.productId to it.variationId })
    }

    @Test
    fun aRebuiltPageViewShowsItsAddedToBasketDialogOnce() {
        // The cast is needed because productPage returns Activity and this test uses
        // supportFragmentManager.
        val main = productPage("p1", "€49.00") as MainActivity
        // The page's view rebuilt, as when the page comes back from a screen opened over it (the gallery).
        val page = main.supportFragmentManager.findFragmentByTag("PDP")!!
        // Detaching then attaching destroys and recreates the page's view while keeping the
        // fragment. commitNow runs each step at once, so the rebuild is done before the test waits
        // for "S".
        main.supportFragmentManager.beginTransaction().detach(page).commitNow()
        main.supportFragmentManager.beginTransaction().attach(page).commitNow()
        settle { main.textNodes().any { it.first == "S" } }
        main.tap("S")
        settle { main.textNodes().any { it.first == "Add to cart" } }
        main.tap("Add to cart")
        settle { ShadowDialog.getShownDialogs().isNotEmpty() }
        // After the first dialog shows, two more seconds of looper time let any second dialog
        // appear before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Exactly one dialog must have been shown for the single add to the basket.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun theBundleChooserFillsItsBoxesInTurnAndPutsTheChosenColoursInTheBasketWithTheBundle() {
        // The served bundle of p6: three boxes to fill from four colours.
        val main = productPage("p6", "Choose bundle")
        // Per the served data, p6 has three boxes to fill from four colours, and this button opens
        // the chooser.
        main.tap("Choose bundle")
        settle { main.textNodes().any { it.first == "Rust" } }
        val texts = { main.textNodes().map { it.first } }
        // Before any choice, the counter reads 0/3 and the button asks the user to select a
        // colour.
        assertTrue(texts().toString(), texts().containsAll(listOf("0/3", "Select a colour")))
        // A colour fills the selected box; the button then moves on to the next empty one.
        main.tap("Navy")
        settle { "1/3" in texts() }
        // "Add to cart" is offered only once every box is filled.
        assertTrue(texts().toString(), "Next colour" in texts() && "Add to cart" !in texts())
        main.tap("Next colour")
        settle { "Select a colour" in texts() }
        main.tap("Moss")
        settle { "Next colour" in texts() }
        main.tap("Next colour")
        settle { "Select a colour" in texts() }
        main.tap("Rust")
        settle { "Add to cart" in texts() }
        // All three boxes are now filled.
        assertTrue(texts().toString(), "3/3" in texts())

        val preferences = UserPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("VENN_SHARED_PREFERENCES", 0))
        main.tap("Add to cart")
        settle { preferences.getBasket().isNotEmpty() }
        // single() fails if the bundle produced more than one basket line.
        val line = preferences.getBasket().single()
        assertEquals("p6" to "v10", line.productId to line.variationId)
        // Each box's colour is kept on the bundle line in the order chosen: color_1 Navy, color_2
        // Moss, color_3 Rust.
        assertEquals(listOf("color_1" to "Navy", "color_2" to "Moss", "color_3" to "Rust"), line.bundleProduct?.map { it.id to it.name })
    }
}
