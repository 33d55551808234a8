package com.dorravex.android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.navigation.DeepLinkData
import app.navigation.DeepLinkType
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.feature.lockout.LockoutActivity
import com.dorravex.android.main.MainActivity
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * The start as Android runs it: MainApplication (the manifest's application), SplashActivity
 * loading the config from the platform server stand-in, then MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest {
    private var server: PlatformServer? = null

    /**
     * Frames come only as [settle] advances the clock: a splash kept on screen (or animating after
     * the lockout or an error) requests frames without end, which setup() would otherwise run.
     */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Serves the default data folder, with [edit] applied to a copy of it first. */
    private fun serve(edit: (File) -> Unit = {}) {
        val data = Files.createTempDirectory("platform").toFile()
        PlatformServer.defaultDataDir().copyRecursively(data)
        edit(data)
        server = PlatformServer(data, PlatformServer.DEFAULT_PORT).start()
    }

    /** Runs the main looper (and lets the app's background work go on) until [done], for at most about 30 s. */
    private fun settle(done: () -> Boolean) {
        for (round in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun startSplash(intent: Intent? = null): SplashActivity {
        val controller = if (intent == null) Robolectric.buildActivity(SplashActivity::class.java)
        else Robolectric.buildActivity(SplashActivity::class.java, intent)
        return controller.setup().get()
    }

    /** The activity the splash starts, once it has started one. */
    private fun SplashActivity.next(): Intent? {
        settle { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun theSplashLoadsTheServedConfigAndOpensMainActivityWithItsTabBar() {
        serve()
        val next = startSplash().next()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.binding.footerView as VennBottomNavigationView
        settle { nav.menu.size() > 0 }
        val menu = nav.menu
        assertEquals(listOf("Home", "Shop", "Bag", "Wishlist", "Account"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // The Home tab draws the served home page: its product grid shows the served products.
        settle { "Wool Jumper" in main.composeTexts() }
        assertTrue(main.composeTexts().toString(), "Linen Shirt" in main.composeTexts())
        // The grid module's served columnCount 2: its first two products side by side.
        val nodes = main.composeTextNodes()
        val second = nodes.single { it.first == "Wool Jumper" }.second
        assertTrue(nodes.toString(), nodes.any { it.first == "Linen Shirt" && it.second.top == second.top && it.second.left < second.left })
        // The Account tab lists its rows, each inflating its own row layout.
        nav.selectedItemId = menu.getItem(4).itemId
        settle { "My orders" in main.viewTexts() }
        assertTrue(main.viewTexts().toString(), "My orders" in main.viewTexts())
    }

    /** The texts of the activity's TextViews. */
    private fun Activity.viewTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return texts
    }

    /**
     * The texts that the activity's Compose views show, laid out with a size (the views lay out
     * as they draw, which the test's window doesn't).
     */
    private fun Activity.composeTexts(): List<String> = composeTextNodes().map { it.first }

    /** Each text of [composeTexts] with its node's bounds in its Compose root. */
    private fun Activity.composeTextNodes(): List<Pair<String, Rect>> {
        val texts = mutableListOf<Pair<String, Rect>>()
        fun walk(view: View) {
            (view as? RootForTest)?.measureAndLayoutForTest()
            (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)?.filter { it.size.height > 0 }?.forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text to node.boundsInRoot }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return texts
    }

    @Test
    fun aMinimumVersionAboveTheAppsOpensTheLockoutWithTheConfigsMessage() {
        serve { data ->
            val info = File(data, "info.json")
            info.writeText(info.readText().replace("\"minimumSystemVersionAndroid\": 0", "\"minimumSystemVersionAndroid\": 20048")
                .replace("\"systemMessage\": \"\"", "\"systemMessage\": \"Please update\""))
        }
        val next = startSplash().next()!!
        assertEquals(LockoutActivity::class.java.name, next.component!!.className)
        assertEquals("Please update", next.getStringExtra("LOCKOUT_MESSAGES"))
        // The lockout shows the message over its update button.
        val lockout = Robolectric.buildActivity(LockoutActivity::class.java, next).setup().get()
        val message = lockout.findViewById<TextView>(com.dorravex.android.R.id.lockout_message)!!
        assertEquals("Please update", message.text.toString())
        assertTrue(message.isShown)
        assertTrue(lockout.findViewById<View>(com.dorravex.android.R.id.lockout_button)!!.isShown)
    }

    @Test
    fun withoutAConfigFromTheServerNorASavedOneTheSplashShowsTheErrorAndGoesNowhere() {
        serve { data -> File(data, "info.json").delete() }
        val splash = startSplash()
        // Four attempts with waits of 3, 4 and 5 s between them.
        settle { splash.viewModel.splashState.value.storeInfoErrorMessage != null }
        assertNotNull(splash.viewModel.splashState.value.storeInfoErrorMessage)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aTabBarLinkWhoseTabIsNoNumberOpensTheFirstTab() {
        serve()
        // What the main thread doesn't catch ends the app on Android.
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val next = startSplash(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://tabbar/bag"))).next()!!
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.binding.footerView as VennBottomNavigationView
        settle { nav.menu.size() > 0 && "Wool Jumper" in main.composeTexts() }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(nav.menu.getItem(0).itemId, nav.selectedItemId)
        assertTrue(main.composeTexts().toString(), "Wool Jumper" in main.composeTexts())
    }

    @Test
    fun deepLinksResolveToTheirTargets() {
        serve()
        val splash = startSplash()
        val host = splash.getString(com.dorravex.android.R.string.store_domain)
        fun resolve(link: String) = runBlocking { splash.viewModel.resolveDeepLink(Uri.parse(link), host, "shopapp") }
        assertEquals(DeepLinkData(DeepLinkType.Product, "p1"), resolve("shopapp://products/p1"))
        assertEquals(DeepLinkData(DeepLinkType.Category, "shoes"), resolve("shopapp://collections/shoes"))
        assertEquals(DeepLinkData(DeepLinkType.Concierge, ""), resolve("shopapp://concierge"))
        assertEquals(DeepLinkData(DeepLinkType.TabBar, "2"), resolve("shopapp://tabbar/2"))
        assertEquals(DeepLinkData(DeepLinkType.Product, "p2"), resolve("https://$host/collections/x/products/p2"))
        assertEquals(DeepLinkData(DeepLinkType.CategoryHandle, "shoes"), resolve("https://$host/collections/shoes"))
        assertEquals(DeepLinkData(DeepLinkType.WebView, "https://$host/pages/about"), resolve("https://$host/pages/about"))
        // Another host, or a link that can't be parsed, opens the main screen.
        assertEquals(DeepLinkData(DeepLinkType.Main, ""), resolve("https://elsewhere.example/products/p1"))
        assertEquals(DeepLinkData(DeepLinkType.Main, ""), resolve("shopapp://blogs"))
    }
}
