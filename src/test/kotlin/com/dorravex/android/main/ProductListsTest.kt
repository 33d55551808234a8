/*
 * Drives the product list screens as a user would, under Robolectric. Each test opens the app
 * through a deep link, then reads and works the Compose semantics of every shown window. open runs
 * SplashActivity with the link and builds MainActivity from the intent the splash starts. settle
 * advances the main looper while letting real time pass, and nodes, texts, tap and search find and
 * act on text nodes, with sheets reached through the window manager's list of root views. Two
 * tests set the platform.overlay system property inside their body and clear it in finally.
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
import androidx.compose.ui.text.AnnotatedString
import com.dorravex.android.R
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.ui.SplashActivity
import filterui.FilterPageFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import platformserver.PlatformServer

/**
 * The product list jobs as a user runs them from a deep link: the Shop tab's menu and search, and
 * a collection's filter and sort sheets.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductListsTest {
    /**
     * Started when the field is initialised, before pauseFrames runs. JUnit makes a new instance
     * for each test, so each test gets its own server, which stopServer stops.
     */
    private val server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()

    @Before
    fun pauseFrames() {
        // Frames come only as settle advances the looper clock.
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
    }

    @After
    fun stopServer() = server.stop()

    /** The app opened with [link], up to MainActivity. */
    private fun open(link: String): MainActivity {
        // The link is carried as a VIEW intent's data, as the splash would receive it when opened
        // from the link.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        // No settling happens after MainActivity is built; callers wait for the text they need,
        // for example through tap or search.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Runs the main looper until [done], for at most about 30 s. */
    private fun settle(done: () -> Boolean) {
        // The "about 30 s" is the real sleep alone, 600 × 50 ms, while the looper clock advances
        // 600 × 250 ms = 150 s. If done never holds, the loop returns quietly.
        for (round in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The laid-out Compose nodes of the app's windows shown (sheets last). */
    private fun Activity.nodes(): List<SemanticsNode> {
        // WindowManagerGlobal's private mViews list holds the root view of each added window in
        // the order added. Walking it reaches dialogs and bottom sheets as well as the activity's
        // own window, with sheets coming last.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            (view as? RootForTest)?.let { root ->
                root.measureAndLayoutForTest()
                // Layout is brought up to date first because frames are paused. Nodes with no
                // height are dropped so that unseen content is not matched.
                nodes += root.semanticsOwner.getAllSemanticsNodes(false).filter { it.size.height > 0 }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Root views that are not shown are skipped, so texts of hidden windows are not matched.
        views.filterIsInstance<View>().filter { it.isShown }.forEach(::walk)
        return nodes
    }

    /**
     * A node with several text parts yields them joined with ", ". A node with no Text yields
     * null, which texts drops.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun Activity.texts() = nodes().mapNotNull { it.text() }

    /** Waits for [text], then taps it (the nearest clickable node holding it). */
    private fun Activity.tap(text: String) {
        settle { text in texts() }
        // The last match is taken, which favours a sheet over the page beneath it because sheet
        // windows are walked last.
        val node = nodes().last { it.text() == text }
        // Climbs from the text node through its parents to the first node with an OnClick action
        // and calls it. This throws if no ancestor is clickable.
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
    }

    /** Types [word] into the shop's search bar and submits it with the keyboard's search key. */
    private fun Activity.search(word: String) {
        settle { "Search products" in texts() }
        // The first node that accepts SetText is taken to be the search bar.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(word))
        // Waits until the field shows the word, so the IME action submits the typed text and not
        // an earlier value.
        settle { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == word } }
        // Calling OnImeAction stands in for pressing the keyboard's search key.
        nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
    }

    @Test
    fun theShopTabShowsItsMenuAndSearchBarAndASearchShowsTheWordsProductsOrSaysThereAreNone() {
        val main = open("shopapp://tabbar/1")
        settle { "Winter" in main.texts() }
        // The Shop tab shows its menu's categories together with the search bar's hint.
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("All", "Summer", "Winter", "Search products")))

        main.search("shirt")
        settle { "Linen Shirt" in main.texts() }
        assertTrue(main.texts().toString(), "Linen Shirt" in main.texts())
        // The search narrows the list to matching products.
        assertFalse(main.texts().toString(), "Wool Jumper" in main.texts())

        // Going back leaves the results, so search can find the search bar's hint again before
        // typing the next word.
        main.onBackPressedDispatcher.onBackPressed()
        main.search("xyzzy")
        // A word that matches no product gives the "No products" message.
        settle { "No products" in main.texts() }
        assertTrue(main.texts().toString(), "No products" in main.texts())
    }

    @Test
    fun withSmartSearchOnTheSearchTabsPanelShowsAWordsSuggestionsAndProductsAsItIsTyped() {
        // The served config with shopSmartSearch and a smartSearch tab (data-smartsearch).
        System.setProperty("platform.overlay", PlatformServer.defaultDataDir().resolveSibling("data-smartsearch").path)
        // The finally block clears the JVM-wide property even when an assertion fails, so later
        // tests do not run against the overlay.
        try {
            val main = open("shopapp://tabbar/1")
            settle { "Search products" in main.texts() }
            // Only SetText is sent, with no IME action: the smart search panel updates as the word
            // is typed.
            main.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("shirt"))
            settle { "Linen Shirt" in main.texts() }
            // "shirts" is expected as a suggestion for "shirt", shown beside the matching product.
            assertTrue(main.texts().toString(), main.texts().containsAll(listOf("shirts", "Linen Shirt")))
            assertFalse(main.texts().toString(), "Wool Jumper" in main.texts())
        } finally {
            System.clearProperty("platform.overlay")
        }
    }

    @Test
    fun withTheFilterAsAPageItOpensInTheScreensContainerAndApplyReloadsTheListWithItsChoice() {
        // The served config with the filter's screen type full (data-filter-page).
        System.setProperty("platform.overlay", PlatformServer.defaultDataDir().resolveSibling("data-filter-page").path)
        try {
            val main = open("shopapp://collections/summer")
            // Keeps only the two product titles in on-screen order, so the tests can compare both
            // which products show and their order.
            fun products() = main.texts().filter { it == "Linen Shirt" || it == "Summer Dress" }
            // Both products must show before the filter is opened.
            settle { products().size == 2 }
            main.tap("Filter")
            // Configured as a page, the filter replaces the content of container_root rather than
            // opening as a sheet.
            settle { main.supportFragmentManager.findFragmentById(R.id.container_root) is FilterPageFragment }
            main.tap("Dresses")
            // The chosen value shows again as an active filter under the values.
            settle { main.texts().count { it == "Dresses" } == 2 }
            main.tap("Apply")
            // Apply goes back to the list, which loads the category's products with the chosen tag
            // and narrows to them, and stays narrowed once the list's loads have settled.
            settle { main.supportFragmentManager.findFragmentById(R.id.container_root) !is FilterPageFragment && products() == listOf("Summer Dress") }
            // Ten further rounds, 2.5 s of looper time, give any later load the chance to undo the
            // narrowing before the checks below.
            var rounds = 0
            settle { ++rounds == 10 }
            // The reload must have asked for category summer with the tag dresses. The failure
            // message lists every request the server recorded.
            assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /products?categoryId=summer") && "tag=dresses" in it })
            assertFalse(main.supportFragmentManager.findFragmentById(R.id.container_root) is FilterPageFragment)
            assertEquals(listOf("Summer Dress"), products())
        } finally {
            System.clearProperty("platform.overlay")
        }
    }

    @Test
    fun aCollectionsSortOrdersItsProductsAndAFilterNarrowsThem() {
        // This test uses no overlay, so the filter opens with the default data's screen type.
        val main = open("shopapp://collections/summer")
        fun products() = main.texts().filter { it == "Linen Shirt" || it == "Summer Dress" }
        settle { products().size == 2 }
        // Before any sort, the default order puts Linen Shirt first.
        assertEquals(listOf("Linen Shirt", "Summer Dress"), products())

        // tap waits for its text, so the sort sheet's option can be tapped right after the sheet
        // is opened.
        main.tap("Sort")
        main.tap("Price: high to low")
        // Price high to low puts Summer Dress first.
        settle { products() == listOf("Summer Dress", "Linen Shirt") }
        assertEquals(listOf("Summer Dress", "Linen Shirt"), products())

        main.tap("Filter")
        main.tap("Dresses")
        // Choosing Dresses leaves only Summer Dress in the list.
        settle { products() == listOf("Summer Dress") }
        assertEquals(listOf("Summer Dress"), products())
    }
}
