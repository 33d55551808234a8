package com.dorravex.android.main

import android.content.Context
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
import app.basket.BrandsFragment
import app.login2.WebViewFragment
import app.postsignup.PostSignUpFragment
import app.ui.fragment.HiltComposeFragment
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import concierge.ConciergeFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import platformserver.PlatformServer

/**
 * A CMS page that the platform server serves draws each of its modules through the page's module
 * renderer, a module's link opens its target through LinkActionHandler, and the concierge, web
 * view, contact tray and subscription deep links open their screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PagesAndLinkTargetsTest {
    private var server: PlatformServer? = null

    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
        server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Starts the app as the launcher (or [deepLink]) does, up to the MainActivity the splash opens. */
    private fun start(deepLink: String? = null): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, SplashActivity::class.java)
        deepLink?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        settle(rounds = 40) { false }
        return main
    }

    /** Runs the main looper until [done], for at most [rounds] rounds of 250 ms. */
    private fun settle(rounds: Int = 400, done: () -> Boolean) {
        for (round in 0 until rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The placed Compose nodes of the activity's windows. */
    private fun MainActivity.nodes(): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            (view as? RootForTest)?.let { root ->
                root.measureAndLayoutForTest()
                nodes += root.semanticsOwner.getAllSemanticsNodes(false).filter { it.size.height > 0 }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        val roots = listOf(window.decorView) + supportFragmentManager.fragments.mapNotNull { (it as? HiltComposeFragment)?.dialog?.window?.decorView }
        roots.forEach(::walk)
        return nodes
    }

    private fun MainActivity.texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun MainActivity.tap(text: String) {
        val node = nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
    }

    @Test
    fun theServedPageDrawsEachModuleAndItsButtonsOpenTheirTargets() {
        val main = start()
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.Page, payload = "lookbook"))
        settle { "Free over 50 EUR" in main.texts() }
        // The text box, the button stack, the expanding text and the delivery date draw their texts.
        val texts = main.texts()
        listOf("The summer lookbook", "Brands", "Home", "About the collection", "Delivery", "2 to 4 days").forEach {
            assertTrue("$it in $texts", it in texts)
        }
        // The image carousel's two images and the loyalty tiers' two images each open their link.
        val imageLinks = main.nodes().count { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        assertTrue("$imageLinks image links", imageLinks >= 4)
        main.tap("About the collection")
        settle { "Linen and cotton pieces for warm days." in main.texts() }
        assertTrue(main.texts().toString(), "Linen and cotton pieces for warm days." in main.texts())
        // The button's brands link opens the brands screen with the served menu.
        main.tap("Brands")
        settle { "Atelier Sol" in main.texts() }
        assertTrue(main.supportFragmentManager.findFragmentByTag("BrandsFragment") is BrandsFragment)
        assertTrue(main.texts().toString(), "Kestrel" in main.texts())
    }

    /**
     * A product page's modules (linen-edit.json, content type product) draw the page's product: its
     * price, sizes, quantity, tags, related products (carousel, selector and the grid's "+1"), its
     * relation, note, the look's products, the recommendations and its review.
     */
    @Test
    @Config(qualifiers = "w411dp-h1800dp-xxhdpi")
    fun theServedProductPageDrawsEachProductModule() {
        val main = start()
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.Page, payload = "linen-edit"))
        settle { "Holiday staple" in main.texts() && "You may also like" in main.texts() }
        val texts = main.texts()
        listOf(
            "€59.00", "S", "M", "1", "fabric", "Linen", "fit", "Relaxed", "Sand", "Wool Jumper", "+1", "Pairs with the Linen Shirt",
            "Add your initials", "Complete the look", "You may also like", "Summer Dress", "€69.00", "Holiday staple",
        ).forEach { assertTrue("$it in $texts", it in texts) }
        // A product of the page opens its product page.
        main.tap("Summer Dress")
        settle { "A cotton summer dress" in main.texts() }
        assertTrue(main.texts().toString(), "A cotton summer dress" in main.texts())
    }

    /** A page's blog post carousel, category grid and countdown draw the served posts, categories and the time left. */
    @Test
    fun theServedPageDrawsItsBlogPostsCategoriesAndCountdown() {
        val main = start()
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.Page, payload = "journal"))
        settle { "Winter" in main.texts() && "The spring edit" in main.texts() }
        val texts = main.texts()
        listOf("The spring edit", "How to care for wool", "Winter", "Summer").forEach { assertTrue("$it in $texts", it in texts) }
        assertTrue(texts.toString(), texts.any { Regex("""\d+:\d{2}:\d{2}:\d{2}""").matches(it) })
        // A category cell opens its category's products.
        main.tap("Winter")
        settle { "Wool Jumper" in main.texts() }
        assertTrue(main.texts().toString(), "Wool Jumper" in main.texts())
    }

    @Test
    fun thePostSignUpLinkOpensItsPageWhoseOkClosesIt() {
        val main = start()
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.PostSignUpScreen))
        settle { "You are signed in" in main.texts() }
        assertTrue(main.supportFragmentManager.findFragmentByTag("PostSignUpScreenFragment") is PostSignUpFragment)
        main.tap("OK")
        settle { main.supportFragmentManager.findFragmentByTag("PostSignUpScreenFragment") == null }
        assertFalse(main.texts().toString(), "You are signed in" in main.texts())
    }

    @Test
    fun theConciergeDeepLinkOpensTheConciergeWithItsLinks() {
        val main = start("shopapp://concierge/x")
        settle { "Share the app" in main.texts() }
        assertTrue(main.supportFragmentManager.findFragmentByTag("Concierge") is ConciergeFragment)
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Lookbook", "Brands", "Instagram", "Share the app")))
    }

    /** The concierge's Instagram link opens the shoppable feed: the served posts' captions; a post's image opens its first product. */
    @Test
    @Config(qualifiers = "w411dp-h1800dp-xxhdpi")
    fun theInstagramFeedShowsTheServedPostsAndOpensTheirProducts() {
        val main = start("shopapp://concierge/x")
        settle { "Instagram" in main.texts() }
        main.tap("Instagram")
        settle { "Packed for the coast" in main.texts() }
        val texts = main.texts()
        listOf("Linen for the long evenings", "Packed for the coast").forEach { assertTrue("$it in $texts", it in texts) }
        main.nodes().last { it.config.getOrNull(SemanticsProperties.TestTag) == "instagram_post" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { "A warm wool jumper" in main.texts() }
        assertTrue(main.texts().toString(), "A warm wool jumper" in main.texts())
    }

    @Test
    fun theWebViewDeepLinkOpensItsPageInTheWebView() {
        val main = start("shopapp://webview/https%3A%2F%2Fdemo-store.example%2Fpages%2Fabout")
        val page = main.supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment
        assertEquals("https://demo-store.example/pages/about", page.arguments?.getString("WEB_URL"))
    }

    @Test
    fun theContactTrayDeepLinkOpensTheTray() {
        val main = start("shopapp://contacttray/x")
        assertTrue(main.supportFragmentManager.fragments.any { it is HiltComposeFragment && it.isAdded })
        assertTrue(main.texts().toString(), "Lookbook" in main.texts())
    }

    @Test
    fun theSubscriptionsDeepLinkOpensTheSignedInCustomersPortal() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SHOPIFY_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putString("customerId", "7001").commit()
        val main = start("shopapp://subscriptions/x")
        settle { main.supportFragmentManager.findFragmentByTag("WebViewFragment") != null }
        val portal = main.supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment
        assertEquals("https://demo-store.example/tools/recurring/portal/7001", portal.arguments?.getString("WEB_URL"))
    }
}
