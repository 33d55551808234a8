package com.dorravex.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import java.io.File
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
 * The start command (not a test: run it by name, see the README): starts the platform server
 * stand-in, launches the manifest's launcher activity as Android would, follows each activity it
 * starts and saves a PNG of each screen into app/target/screens. `-Ddeeplink=URL` opens the app
 * with that link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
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
            var intent: Intent? = launcher
            val out = File(System.getProperty("screenshotDir") ?: "target", "screens").apply { mkdirs() }
            var step = 0
            while (intent?.component != null && step < MAX_SCREENS) {
                val activityClass = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                settle { shadowOf(activity).peekNextStartedActivity() != null }
                step++
                save(activity, File(out, "%02d-%s.png".format(step, activityClass.simpleName)))
                println("screen $step: ${activityClass.name} -> ${out.path}")
                intent = shadowOf(activity).nextStartedActivity
            }
            println("platform server requests: ${server.requests}")
        } finally {
            server.stop()
        }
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

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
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
            PixelCopy.request(activity.window, bitmap, {}, android.os.Handler(Looper.getMainLooper()))
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: RuntimeException) {
            view.draw(Canvas(bitmap))
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val SETTLE_ROUNDS = 400
        const val MIN_ROUNDS = 40
    }
}
