package com.dorravex.android

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.PixelCopy
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.dorravex.android.notifications.MessagingService
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import java.io.File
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
import org.robolectric.shadows.ShadowToast
import platformserver.PlatformServer

/**
 * The start command (not a test: run it by name, see the README): starts the platform server
 * stand-in, launches the manifest's launcher activity as Android would, follows each activity it
 * starts and saves a PNG of each screen into app/target/screens. `-Ddeeplink=URL` opens the app
 * with that link; `-Dsteps="tap:TEXT;tap:@NAME;type:LABEL=VALUE;web:FORM;submit;scroll;back"` then acts on the screen, a step at a
 * time, printing the texts on screen after each (and a toast it brings up, and the fragment on top when it
 * changes). `-Dpush=FILE` opens it from a push message's notification.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
// The application starts once the server is up, as the app on a device starts with its servers there.
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        val server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
        // Frames come as settle advances the clock, so a screen that keeps animating can't hold setup().
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
        // The app's log (Timber) goes to the console, from warnings up unless -Dapplog=debug.
        val minPriority = if (System.getProperty("applog") == "debug") android.util.Log.DEBUG else android.util.Log.WARN
        timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority >= minPriority) println("app log $priority ${tag.orEmpty()}: $message")
            }
        })
        try {
            val context = RuntimeEnvironment.getApplication()
            val launcher = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, launcherActivity())
            val deepLink = System.getProperty("deeplink").orEmpty()
            if (deepLink.isNotEmpty()) {
                launcher.action = Intent.ACTION_VIEW
                launcher.data = Uri.parse(deepLink)
            }
            val out = File(System.getProperty("screenshotDir") ?: "target", "screens").apply { mkdirs() }
            var screen = 0
            var activity: Activity? = null
            /** Opens each activity that [start] and the ones after it start, as Android would. */
            fun follow(start: Intent?) {
                var intent = start
                while (intent?.component != null && screen < MAX_SCREENS) {
                    val activityClass = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
                    val next = Robolectric.buildActivity(activityClass, intent).setup().get()
                    activity = next
                    settle { shadowOf(next).peekNextStartedActivity() != null }
                    screen++
                    save(next, File(out, "%02d-%s.png".format(screen, activityClass.simpleName)))
                    println("screen $screen: ${activityClass.name} -> ${out.path} ${Steps(next).texts()}")
                    intent = shadowOf(next).nextStartedActivity
                }
                // What another app opens (a browser's link, a chooser's shared text) is printed, not followed.
                intent?.takeIf { it.component == null }?.let { out -> (out.dataString ?: sharedText(out))?.let { println("opens outside the app: ${out.action} $it") } }
            }
            // -Dpush=FILE: Firebase's part, a message handed to MessagingService; its notification's tap opens the app.
            val push = System.getProperty("push").orEmpty()
            follow(if (push.isEmpty()) launcher else deliverPush(File(push)))
            var toast: android.widget.Toast? = null
            var fragment = activity?.let(::topFragment)
            val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            for ((k, step) in steps.withIndex()) {
                val current = activity ?: break
                val failure = Steps(current).run(step)
                if (failure != null) {
                    println("step ${k + 1}: $step: $failure; on screen: ${Steps(current).texts()}")
                    break
                }
                settle { shadowOf(current).peekNextStartedActivity() != null }
                save(current, File(out, "%02d-step-%d.png".format(screen, k + 1)), Steps(current).topWindow())
                println("step ${k + 1}: $step -> ${Steps(current).texts()}")
                // A toast the step brought up (it shows over the screen a moment, outside the windows above).
                ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let {
                    toast = it
                    println("toast: ${ShadowToast.getTextOfLatestToast()}")
                }
                // The screen (fragment, sheet or dialog) now on top, when the step changed it.
                topFragment(current)?.takeIf { it != fragment }?.let { fragment = it; println("fragment: $it") }
                follow(shadowOf(current).nextStartedActivity)
            }
            println("platform server requests: ${server.requests}")
        } finally {
            server.stop()
        }
    }

    /**
     * Hands MessagingService the message in [file] (FCM's JSON: "notification" with its title and
     * body, "data"), prints the notification it posts and gives the intent that tapping it sends.
     */
    private fun deliverPush(file: File): Intent? {
        val json = org.json.JSONObject(file.readText())
        val extras = android.os.Bundle()
        json.optJSONObject("data")?.let { data -> data.keys().forEach { extras.putString(it, data.getString(it)) } }
        json.optJSONObject("notification")?.let { shown ->
            extras.putString("gcm.n.e", "1")
            shown.keys().forEach { extras.putString("gcm.n.$it", shown.getString(it)) }
        }
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage(extras))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.lastOrNull() ?: return null.also { println("push: no notification") }
        println("push notification: ${posted.extras.getString(Notification.EXTRA_TITLE)} / ${posted.extras.getString(Notification.EXTRA_TEXT)}")
        return shadowOf(posted.contentIntent).savedIntent.also { println("tapped: ${it.component?.className} ${it.extras}") }
    }

    /** The text that [intent] shares (a chooser's: the text of the intent it offers). */
    @Suppress("DEPRECATION")
    private fun sharedText(intent: Intent): String? = intent.getStringExtra(Intent.EXTRA_TEXT)
        ?: intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)

    /** The class of the last shown fragment of [activity] (its own fragments', the last one's children first). */
    private fun topFragment(activity: Activity): String? {
        fun top(manager: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
            manager.fragments.lastOrNull { it.isVisible }?.let { shown -> top(shown.childFragmentManager) ?: shown }
        return (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.let(::top)?.javaClass?.name
    }

    /** The activity whose intent filter has MAIN and LAUNCHER in the manifest Robolectric runs with. */
    private fun launcherActivity(): String {
        val config = java.util.Properties().apply {
            StartApp::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) }
        }
        val manifest = javax.xml.parsers.DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(File(config.getProperty("android_merged_manifest")))
        val ns = "http://schemas.android.com/apk/res/android"
        val activities = manifest.getElementsByTagName("activity")
        for (i in 0 until activities.length) {
            val activity = activities.item(i) as org.w3c.dom.Element
            val names = activity.getElementsByTagName("*").let { nodes ->
                (0 until nodes.length).map { (nodes.item(it) as org.w3c.dom.Element).getAttributeNS(ns, "name") }
            }
            if ("android.intent.action.MAIN" in names && "android.intent.category.LAUNCHER" in names) {
                return activity.getAttributeNS(ns, "name")
            }
        }
        error("the manifest names no launcher activity")
    }

    /**
     * Lets the main looper run what the app posted (network answers, delays) until [done] or for
     * [SETTLE_ROUNDS] rounds (about 20 s).
     */
    private fun settle(done: () -> Boolean) {
        for (round in 0 until SETTLE_ROUNDS) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            if (round >= MIN_ROUNDS && done()) return
            Thread.sleep(50)
        }
    }

    /** Saves [view], the root of one of [activity]'s windows (its own by default), as a PNG. */
    private fun save(activity: Activity, file: File, view: View = activity.window.decorView) {
        // A dialog's root (the platform's DecorView) holds its window in a private field; a popup's has none.
        val window = if (view === activity.window.decorView) activity.window
        else runCatching { view.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(view) as android.view.Window }.getOrNull()
        if (view.width == 0 || view.height == 0) {
            val metrics = view.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Compose draws through render nodes, which only the window's (hardware) pixel copy renders.
        try {
            PixelCopy.request(window ?: error("a popup: drawn from its views"), bitmap, {}, android.os.Handler(Looper.getMainLooper()))
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: RuntimeException) {
            view.draw(Canvas(bitmap))
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The steps a user takes (`tap:TEXT`, `type:LABEL=VALUE`, `scroll`, `back`) on the top window of [activity]:
     * its latest dialog or bottom sheet that shows, else the activity's own window.
     */
    private class Steps(val activity: Activity) {
        /** Runs [step]; gives why it couldn't, or null once done. */
        fun run(step: String): String? = when {
            step == "back" -> {
                val root = topWindow()
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                null
            }
            step.startsWith("tap:@") -> tapNamed(step.removePrefix("tap:@"))
            step.startsWith("tap:") -> tap(step.removePrefix("tap:"))
            step == "submit" -> submit()
            step == "scroll" -> scroll()
            step.startsWith("web:") -> browse(step.removePrefix("web:"))
            step.startsWith("type:") && '=' in step ->
                step.removePrefix("type:").split('=', limit = 2).let { (label, value) -> type(label, value) }
            else -> "unknown step (tap:TEXT, tap:@NAME, type:LABEL=VALUE, web:FORM, submit, scroll or back)"
        }

        /** The root views of the activity's windows, the latest last. */
        private fun windows(): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
            return views.filterIsInstance<View>().filter { it.isShown && activityOf(it.context) === activity }
        }

        private fun activityOf(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> activityOf(context.baseContext)
            else -> null
        }

        fun topWindow(): View = windows().lastOrNull() ?: activity.window.decorView

        /** Each visible View and each placed Compose node of the top window, in drawing order. */
        private fun items(): Pair<List<View>, List<SemanticsNode>> {
            val views = mutableListOf<View>()
            val nodes = mutableListOf<SemanticsNode>()
            fun walkNode(node: SemanticsNode) {
                if (node.layoutInfo.isPlaced && node.boundsInWindow.width > 0 && node.boundsInWindow.height > 0) nodes += node
                node.children.forEach(::walkNode)
            }
            fun walk(view: View) {
                if (!view.isShown) return
                views += view
                (view as? RootForTest)?.let { it.measureAndLayoutForTest(); walkNode(it.semanticsOwner.unmergedRootSemanticsNode) }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(topWindow())
            return views to nodes
        }

        /**
         * A View's text and description; a web view's is the address it loaded (as "web: URL"), or for
         * a page it was handed as data, that page's title, else its first text.
         */
        private fun View.texts() = listOfNotNull((this as? TextView)?.text?.toString(), contentDescription?.toString(),
            (this as? android.webkit.WebView)?.let { web -> (web.url ?: loadedPage(web))?.let { "web: $it" } })
            .filter { it.isNotBlank() }

        /** The title (else the first text) of the HTML a web view last loaded with loadData or loadDataWithBaseURL. */
        private fun loadedPage(web: android.webkit.WebView): String? {
            val html = shadowOf(web).let { it.lastLoadDataWithBaseURL?.data ?: it.lastLoadData?.data } ?: return null
            val title = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).find(html)?.groupValues?.get(1)
            val body = html.replace(Regex("<(script|style|title)[^>]*>.*?</\\1>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)), " ")
            return (title ?: Regex(">([^<]*[^<\\s][^<]*)<").find(">$body<")?.groupValues?.get(1))?.trim()?.let(android.text.Html::fromHtml)?.toString()
        }

        private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }

        /** The texts on the top window, Views' and Compose's. */
        fun texts(): List<String> = items().let { (views, nodes) -> views.flatMap { it.texts() } + nodes.flatMap { it.texts() } }

        private fun tap(text: String): String? {
            val (views, nodes) = items()
            views.lastOrNull { text in it.texts() }?.let { view ->
                // A row of a list (a spinner's drop-down, a dialog's list) is picked through its list.
                generateSequence(view) { it.parent as? View }.zipWithNext().firstOrNull { it.second is android.widget.AbsListView }?.let { (row, list) ->
                    (list as android.widget.AbsListView).getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
                    return null
                }
                generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
                    ?: return "\"$text\" is not clickable"
                return null
            }
            val node = nodes.lastOrNull { text in it.texts() } ?: return "nothing shows \"$text\""
            val click = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
                ?: return "\"$text\" is not clickable"
            click.action?.invoke()
            return null
        }

        /**
         * `tap:@NAME`, for a control that shows no text (an icon): the last View whose resource id is
         * named NAME, else the last Compose node whose test tag is NAME.
         */
        private fun tapNamed(name: String): String? {
            val (views, nodes) = items()
            views.lastOrNull { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name }
                ?.let { return if (it.performClick()) null else "@$name is not clickable" }
            val node = nodes.lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == name } ?: return "nothing is named @$name"
            // A tagged area that isn't clickable itself passes the tap to what it holds, as a finger on it would.
            fun clickIn(node: SemanticsNode): androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>? =
                node.config.getOrNull(SemanticsActions.OnClick) ?: node.children.firstNotNullOfOrNull(::clickIn)
            val click = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
                ?: clickIn(node) ?: return "@$name is not clickable"
            click.action?.invoke()
            return null
        }

        private fun type(label: String, value: String): String? {
            val (views, nodes) = items()
            views.firstOrNull { view ->
                view is EditText && (view.hint?.toString() == label ||
                    generateSequence(view.parent) { it.parent }.any { (it as? TextInputLayout)?.hint?.toString() == label })
            }?.let { (it as EditText).setText(value); return null }
            // A Compose field: the field that holds the label (or placeholder), else the nearest field beside it
            // (the first at or below the label).
            val labelNode = nodes.firstOrNull { label in it.texts() } ?: return "no field \"$label\""
            fun fieldsIn(node: SemanticsNode): List<SemanticsNode> =
                if (node.config.contains(SemanticsActions.SetText)) listOf(node) else node.children.flatMap(::fieldsIn)
            val field = generateSequence(labelNode) { it.parent }.firstNotNullOfOrNull { node ->
                fieldsIn(node).let { fields -> fields.firstOrNull { it.boundsInRoot.top >= labelNode.boundsInRoot.top } ?: fields.firstOrNull() }
            }
                ?: return "\"$label\" labels no text field"
            field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
            return null
        }

        /**
         * `web:FIELD=VALUE&...`, a browser's part for the page a web view shows (Robolectric's loads none):
         * posts the form's fields to the page's address and hands the address the answer sends the
         * browser on to to the web view's client, which takes it or lets the web view load it.
         */
        private fun browse(form: String): String? {
            val web = items().first.filterIsInstance<android.webkit.WebView>().lastOrNull { it.url != null } ?: return "no web page"
            val post = (java.net.URL(web.url).openConnection() as java.net.HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                instanceFollowRedirects = false
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            }
            post.outputStream.use { it.write(form.toByteArray()) }
            val next = post.getHeaderField("Location") ?: return "the page answered ${post.responseCode} and sent the browser nowhere"
            val request = object : android.webkit.WebResourceRequest {
                override fun getUrl(): Uri = Uri.parse(next)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            if (!web.webViewClient.shouldOverrideUrlLoading(web, request)) web.loadUrl(next)
            return null
        }

        /** Scrolls the tallest vertically scrolling list or column of the top window down by four fifths of its height. */
        fun scroll(): String? {
            val node = items().second.filter {
                it.config.contains(SemanticsActions.ScrollBy) && it.config.contains(SemanticsProperties.VerticalScrollAxisRange)
            }.maxByOrNull { it.size.height } ?: return "nothing scrolls"
            node.config[SemanticsActions.ScrollBy].action?.invoke(0f, node.size.height * 0.8f)
            return null
        }

        /** The keyboard's action key (search, done...) on the focused Compose text field, else the first one. */
        fun submit(): String? {
            val fields = items().second.filter { it.config.contains(SemanticsActions.OnImeAction) }
            val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
                ?: return "no text field"
            field.config[SemanticsActions.OnImeAction].action?.invoke()
            return null
        }
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val SETTLE_ROUNDS = 400
        const val MIN_ROUNDS = 40
    }
}
