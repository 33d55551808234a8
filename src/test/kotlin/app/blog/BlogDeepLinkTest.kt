/*
 * Drives the app's deep-link entry under Robolectric with native graphics: a link intent goes to
 * SplashActivity, the activity start it records is replayed as MainActivity, and settle waits for
 * the blog fragment or the Compose list to appear. PlatformServer serves the posts and categories
 * on its default port. One test checks that a post link loads the post's HTML into the fragment's
 * web view and that a mail link is handed to the mail app; the other finds a post in the category
 * list through Compose semantics and taps it.
 */
package app.blog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.isVisible
import app.blog2.BlogPostFragment
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.settle
import com.dorravex.android.main.MainActivity
import com.dorravex.android.ui.SplashActivity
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
 * A blog post's deep link opens, from the splash, the post's page with the served post; a blog
 * category's link lists the category's posts, and a tap on one opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BlogDeepLinkTest {
    /**
     * Built here but started in start() and stopped in stop(), so the server runs only for the
     * span of each test.
     */
    private val server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT)

    @Before
    fun start() {
        // Paused before any activity is built, so frame callbacks wait for Robolectric's clock
        // instead of running on their own.
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
        server.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    /** MainActivity as the splash opens it for [link]. */
    private fun open(link: String): MainActivity {
        // The splash handles the view intent and starts the next activity; Robolectric records
        // that start instead of launching it, so settle waits until one is recorded, and the
        // recorded intent then builds MainActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    @Test
    fun aPostLinkOpensThePostsPage() {
        val post = open("shopapp://blogs/news/spring-edit")
        settle { post.supportFragmentManager.findFragmentByTag("BlogPostFragment")?.view != null }
        // toolbarOrWebView is the page's web view; the post's HTML reaches it through
        // loadDataWithBaseURL, which the shadow records for the assertion.
        val page = (post.supportFragmentManager.findFragmentByTag("BlogPostFragment") as BlogPostFragment).binding.toolbarOrWebView
        settle { shadowOf(page).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data, "The spring edit" in shadowOf(page).lastLoadDataWithBaseURL.data)

        // An e-mail link in the post opens the mail app, and the page stops showing that it loads.
        val mail = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:hello@example.com")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the web view does not load the mail link itself; instead an
        // ACTION_SENDTO intent must be started.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, mail))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(post).nextStartedActivity.action)
        val binding = (post.supportFragmentManager.findFragmentByTag("BlogPostFragment") as BlogPostFragment).binding
        assertFalse(binding.progressBar.isVisible || binding.lottieView.isVisible)
    }

    /** The Compose nodes on [activity]'s screen, their children's texts merged into them. */
    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        // Walks the whole view tree from the decor view, as Compose content can sit in any view;
        // each root is measured and laid out first so its semantics are current, and
        // getAllSemanticsNodes(true) gives the merged nodes.
        fun walk(view: View) {
            (view as? RootForTest)?.measureAndLayoutForTest()
            (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(true)?.let { nodes += it }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return nodes
    }

    /**
     * Text holds a list of annotated strings; a node without it yields an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun aCategoryLinkListsItsPostsAndATapOpensOne() {
        val main = open("shopapp://blogcategory/news")
        // Waits until the category's posts have been loaded and composed.
        settle { nodes(main).any { "How to care for wool" in it.texts() } }
        // The same text can sit on more than one node; only a node with an OnClick action can be
        // tapped.
        val post = nodes(main).first { "How to care for wool" in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The failure message lists every text on screen, showing what was composed instead.
        assertTrue(nodes(main).flatMap { it.texts() }.toString(), nodes(main).any { "The spring edit" in it.texts() })
        // Invoking the semantics action runs the item's click handler directly, without a touch
        // event.
        post.config[SemanticsActions.OnClick].action!!.invoke()
        settle { main.supportFragmentManager.findFragmentByTag("BlogPostFragment")?.view != null }
        val page = (main.supportFragmentManager.findFragmentByTag("BlogPostFragment") as BlogPostFragment).binding.toolbarOrWebView
        settle { shadowOf(page).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data, "How to care for wool" in shadowOf(page).lastLoadDataWithBaseURL.data)
    }
}
