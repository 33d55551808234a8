/*
 * Drives the app end to end against a locally started PlatformServer and checks the bag, its
 * quantity picker, checkout, the abandoned-bag reminder and the wishlist. Each test starts the
 * server and the splash screen through startMain, then changes the bag or wishlist through the
 * app's own repositories, reached through component. It then waits on settle and reads the screen
 * through the View and Compose-semantics walkers at the end of the class. The frames are paused
 * before each test, and the server is stopped after it, so a test needs no order among the others.
 */
package com.dorravex.android.basket

import android.app.Activity
import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.basket3.BasketSheetFragment
import app.di.AppComponent
import basket.BasketRepository
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.android.application.MainApplication
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.settle
import com.dorravex.android.main.MainActivity
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import com.dorravex.android.ui.SplashActivity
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
import org.robolectric.shadows.ShadowChoreographer
import platformserver.PlatformServer

/**
 * The bag, its quantity picker, its checkout and the wishlist, from MainActivity on the served config: lines put in the
 * bag through the app's BasketRepository (as the product page and the quick add do), bookmarks
 * toggled through its WishlistRepository (as the hearts do).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BagCheckoutWishlistTest {
    /**
     * Set by startMain, so a test that fails before starting the server leaves it null and
     * stopServer skips it.
     */
    private var server: PlatformServer? = null

    @Before
    fun pauseFrames() {
        // Runs before any activity is built, so each screen of the test draws only as settle
        // advances the clock.
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Read again on each use from the running application, so it always names the current test's
     * component.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent

    /**
     * Starts the server first, then the splash screen; MainActivity is built from the intent the
     * splash started, so it gets that intent's extras as it would on a device.
     */
    private fun startMain(): MainActivity {
        server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash starts the next activity only after its startup work, so this waits up to
        // settle's limit for that intent.
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** MainActivity on the served config with [lines] (product id, variation id, quantity) in the bag, on its Bag tab. */
    private fun bagWith(vararg lines: Triple<String, String, Int>): MainActivity {
        val main = startMain()
        val nav = main.binding.footerView as VennBottomNavigationView
        // Waits for the bottom bar's menu to fill; selecting a tab by index before that would find
        // no item.
        settle { nav.menu.size() > 0 }
        val basket = component.basketRepositoryProvider.get() as BasketRepository
        // The products are fetched by id and matched back by id below; an id the server doesn't
        // know makes first throw, which fails the test.
        val products = runBlocking { component.wishlistRepositoryProvider.get().getProductsByIds(lines.map { it.first }) }
        lines.forEach { (product, variation, quantity) -> basket.addToBasket(products.first { it.id == product }, variation, quantity = quantity) }
        // The third menu item, the Bag tab; the wait for "Checkout" shows the bag has drawn.
        nav.selectedItemId = nav.menu.getItem(2).itemId
        settle { "Checkout" in main.texts() }
        return main
    }

    @Test
    fun twoLinesShowWithTheirTotalAndAQuantityChangeUpdatesIt() {
        val main = bagWith(Triple("p1", "v1", 2), Triple("p2", "v3", 1))
        val texts = main.texts()
        // The total follows from the line prices shown: 2 × €49.00 + 1 × €89.00 = €187.00 over 2 +
        // 1 = 3 items.
        assertTrue(texts.toString(), texts.containsAll(listOf("3 items: €187.00", "S - Linen Shirt", "€49.00", "2", "Wool Jumper", "€89.00", "1")))
        // The Wool Jumper line's "+" (the last line's).
        main.views().last { it is TextView && it.text.toString() == "+" }.performClick()
        // One more Wool Jumper adds €89.00: €187.00 + €89.00 = €276.00, and 3 + 1 = 4 items.
        settle { "4 items: €276.00" in main.texts() }
        assertTrue(main.texts().toString(), "4 items: €276.00" in main.texts())
    }

    @Test
    fun theQuantityPickerOffersTheLinesVariationFromNoneToItsStockAndSetsTheLineToThePick() {
        // Trail Boots in 40: 4 in stock.
        val main = bagWith(Triple("p5", "v7", 1))
        val views = main.views()
        // The line's quantity (between its "-" and "+") opens the picker.
        val quantity = views.subList(0, views.indexOfLast { it is TextView && it.text.toString() == "+" }).last { it is TextView && it.text.toString() == "1" }
        // The quantity label itself may not take clicks, so the tap goes to its nearest clickable
        // ancestor.
        generateSequence(quantity) { it.parent as? View }.first { it.isClickable }.performClick()
        val picker = { main.supportFragmentManager.findFragmentByTag("NumberPickerBottomSheetFragment")?.view }
        // Gives the non-empty texts of the picker's placed Compose nodes in walk order, or an
        // empty list while the picker isn't shown.
        val wheel = { picker()?.shownNodes().orEmpty().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.filter { it.isNotEmpty() } }
        settle { wheel() == listOf("0", "1", "2") }
        // The wheel shows the chosen quantity between its neighbours, from 0 on; a tap turns it a row on.
        assertEquals(listOf("0", "1", "2"), wheel())
        for (value in listOf("2", "3", "4")) {
            // For each value in turn, the last node showing it is tapped, then the loop waits
            // until the middle row, index 1, is that value: 1 → 2 → 3 → 4.
            picker()!!.shownNodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == value } }.click()
            settle { wheel().getOrNull(1) == value }
        }
        // The stock is its end: nothing past 4.
        assertEquals(listOf("3", "4"), wheel())
        picker()!!.shownNodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == "quantity_done" }.click()
        val basket = component.basketRepositoryProvider.get() as BasketRepository
        // Waits for both the saved quantity and the picker's removal, so the bag is read after the
        // done tap has closed the sheet.
        settle { basket.getItems().singleOrNull()?.quantity == 4 && picker() == null }
        assertEquals(listOf(Triple("p5", "v7", 4)), basket.getItems().map { Triple(it.productId, it.variationId, it.quantity) })
        // The line's own label (between its "-" and "+") shows the pick with the total.
        val lineLabel = { main.texts().let { it.getOrNull(it.indexOf("+") - 1) } }
        settle { lineLabel() == "4" }
        assertEquals("4", lineLabel())
        assertTrue(main.texts().toString(), "4 items: €516.00" in main.texts())
    }

    @Test
    fun aChangeToTheBagSchedulesTheAbandonedBagReminderAndEmptyingItCancelsIt() {
        val main = startMain()
        settle { (main.binding.footerView as VennBottomNavigationView).menu.size() > 0 }
        val basket = component.basketRepositoryProvider.get() as BasketRepository
        val product = runBlocking { component.wishlistRepositoryProvider.get().getProductsByIds(listOf("p2")) }.single()
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        val reminders = { alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getStringExtra("NOTIFICATION_DEEPLINK") == "deeplink://basket" } }
        // Taken before the add, so the window below allows an hour plus up to a minute for the
        // time the test takes.
        val before = System.currentTimeMillis()
        basket.addToBasket(product, "v3")
        // The served config's reminder: its message, an hour (abandonedBasketPushNotificationTime 3600 s) on.
        val reminder = reminders().single()
        // 3600 s is 3 600 000 ms; the upper bound 3 660 000 ms is that hour plus 60 s.
        assertTrue(reminder.triggerAtMs.toString(), reminder.triggerAtMs - before in 3_600_000L..3_660_000L)
        assertEquals("Your bag is waiting for you", shadowOf(reminder.operation).savedIntent.getStringExtra("NOTIFICATION_MESSAGE_EXTRA"))
        // Setting the line's quantity to 0 empties the bag, and the reminder must then be gone
        // from the scheduled alarms.
        basket.updateQuantity("p2", "v3", 0)
        assertEquals(emptyList<Any>(), reminders())
    }

    @Test
    fun checkoutPostsTheLinesAndOpensTheServedCheckoutAddress() {
        val main = bagWith(Triple("p4", "v5", 1))
        main.tapText("Checkout")
        val web = { main.supportFragmentManager.findFragmentByTag("WebViewFragment") }
        // Waits for the web checkout fragment and for the app's first poll of the checkout, so
        // both the POST and the id are in the request log.
        settle { web() != null && server!!.requests.any { it.startsWith("GET /shopify/checkout?id=") } }
        val requests = server!!.requests
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /shopify/checkout") })
        // The checkout polled is the one the server made from the bag's line, and the web checkout opens its address.
        val id = requests.first { it.startsWith("GET /shopify/checkout?id=") }.substringAfter("id=").substringBefore('&')
        assertTrue(id, platformserver.CheckoutRoutes.find(id) != null)
        val url = web()!!.requireArguments().getString("WEB_URL")!!
        assertTrue(url, url.startsWith("https://demo-store.example/checkouts/$id?utm_source="))
    }

    @Test
    fun aModalBasketOpensAsTheBasketSheet() {
        // The overlay's "basketWishlist" screen type Modal presents the bag as a sheet.
        System.setProperty("platform.overlay", PlatformServer.defaultDataDir().resolveSibling("data-basket-sheet").path)
        try {
            val main = startMain()
            settle { (main.binding.footerView as VennBottomNavigationView).menu.size() > 0 }
            val basket = component.basketRepositoryProvider.get() as BasketRepository
            basket.addToBasket(runBlocking { component.wishlistRepositoryProvider.get().getProductsByIds(listOf("p2")) }.single(), "v3")
            // Opens the bag the way a link of type CartPresent does, not through the bottom bar.
            main.navigationHandler.handleLink(LinkConfig(LinkConfigType.CartPresent))
            val sheetTexts = { main.supportFragmentManager.findFragmentByTag("basket")?.view?.let { main.texts(it) }.orEmpty() }
            settle { sheetTexts().containsAll(listOf("Wool Jumper", "1 item: €89.00")) }
            assertTrue(main.supportFragmentManager.findFragmentByTag("basket") is BasketSheetFragment)
            assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("Wool Jumper", "1 item: €89.00", "Checkout")))
        } finally {
            System.clearProperty("platform.overlay")
        }
    }

    @Test
    fun aBookmarkedProductShowsInTheWishlistAndLeavesItWhenToggledAgain() {
        val main = startMain()
        val nav = main.binding.footerView as VennBottomNavigationView
        settle { nav.menu.size() > 0 }
        val wishlist = component.wishlistRepositoryProvider.get()
        runBlocking { wishlist.toggleBookmark("p2", null) }
        // The fourth menu item, where the bookmarked product is expected to show.
        nav.selectedItemId = nav.menu.getItem(3).itemId
        settle { "Wool Jumper" in main.texts() }
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Wool Jumper", "€89.00")))
        runBlocking { wishlist.toggleBookmark("p2", null) }
        settle { "Wool Jumper" !in main.texts() }
        assertFalse(main.texts().toString(), "Wool Jumper" in main.texts())
        assertEquals(emptyList<Any>(), wishlist.getWishlistItems())
    }

    /** The placed Compose nodes under [this] view. */
    private fun View.shownNodes(): List<SemanticsNode> {
        // Unlike texts, this neither skips hidden views nor drops nodes of zero size; it keeps
        // every placed node.
        val nodes = mutableListOf<SemanticsNode>()
        fun walkNode(node: SemanticsNode) {
            if (node.layoutInfo.isPlaced) nodes += node
            node.children.forEach(::walkNode)
        }
        fun walk(view: View) {
            (view as? RootForTest)?.let { it.measureAndLayoutForTest(); walkNode(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(this)
        return nodes
    }

    /** Runs the click action of this node or of its nearest clickable parent. */
    private fun SemanticsNode.click() {
        // Throws when neither this node nor any ancestor has a click action, or when that action
        // is null, which fails the calling test.
        generateSequence(this) { it.parent }.firstNotNullOf { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) }.action!!.invoke()
    }

    private fun Activity.views(): List<View> {
        val views = mutableListOf<View>()
        fun walk(view: View) { views += view; if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i)) }
        walk(window.decorView)
        return views
    }

    /** Runs the click action of the Compose node that shows [text] (or of its nearest clickable parent). */
    private fun Activity.tapText(text: String) {
        // Stops at the first node in depth-first order that shows the text; that node counts as
        // found even when no ancestor can be clicked.
        fun walkNode(node: SemanticsNode): Boolean {
            if (text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) {
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) }?.action?.invoke()
                return true
            }
            return node.children.any(::walkNode)
        }
        fun walk(view: View): Boolean {
            // Views are searched in child order and any stops at the first subtree that finds the
            // text.
            if ((view as? RootForTest)?.let { walkNode(it.semanticsOwner.unmergedRootSemanticsNode) } == true) return true
            return view is ViewGroup && (0 until view.childCount).any { walk(view.getChildAt(it)) }
        }
        assertTrue("nothing shows $text", walk(window.decorView))
    }

    /**
     * Gives each shown TextView's text, then the texts and descriptions of its Compose nodes, in
     * tree order; hidden views and all their children are skipped.
     */
    private fun Activity.texts(root: View = window.decorView): List<String> {
        val texts = mutableListOf<String>()
        fun walkNode(node: SemanticsNode) {
            texts += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            texts += node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            node.children.forEach(::walkNode)
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) texts += view.text.toString()
            (view as? RootForTest)?.let { it.measureAndLayoutForTest(); walkNode(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }
}
