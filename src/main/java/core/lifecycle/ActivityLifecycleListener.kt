/*
 * Receives every Android activity lifecycle callback and branches on mode. Mode 0 logs each
 * callback through the SdkInstance logger and hands resume, start and stop to the
 * ActivityLifecycleHandler kept in helper. Mode 1 passes resume, start and stop to the S_2 object
 * kept in sdk, and uses helper as an AtomicInteger counter. The secondary constructors fix which
 * types sdk and helper hold, and every method casts them back by mode, so mode, sdk and helper
 * must always agree. Created, destroyed, paused and save-state callbacks only log in mode 0 and do
 * nothing in mode 1.
 */
package core.lifecycle

import handlers.ActivityLifecycleHandler
import render.ProductCellImageRenderer
import tasks.ActivityStopTask
import insiderlogging.InsiderLogs
import delayed.DelayedTask
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelteno.insider.C_2
import com.pelteno.insider.S_2
import com.pelteno.insider.i_2
import com.pelteno.insider.y_2
import java.util.concurrent.atomic.AtomicInteger
import sdk.model.SdkInstance

/**
 * Activity lifecycle callbacks working in one of two modes.
 *
 * Mode 0: logs every callback for an [SdkInstance] and forwards resume, start and stop
 *         to an [ActivityLifecycleHandler].
 * Mode 1: serves an Insider instance; on resume it reads and removes the `inapp_test`
 *         deep-link value and posts it with a 1-second [Handler] delay, and counts resumed
 *         activities of the app's own package.
 */
class ActivityLifecycleListener private constructor(
    val mode: Int,
    val sdk: Any,
    val helper: Any
) : Application.ActivityLifecycleCallbacks {

    // ── Insider (mode 1) ──
    constructor(sdk: S_2) : this(1, sdk, AtomicInteger(0))

    // ── SDK instance (mode 0) ──
    constructor(sdkInstance: SdkInstance, activityLifecycleHandler: ActivityLifecycleHandler) : this(0, sdkInstance, activityLifecycleHandler)

    private fun handleCreated(activity: Activity, bundle: Bundle?) {
    }

    private fun handleDestroyed(activity: Activity) {
    }

    private fun handlePaused(activity: Activity) {
    }

    private fun handleSaveState(activity: Activity, bundle: Bundle?) {
    }

    /**
     * An activity counts as the app's own when its fully qualified class name starts with the
     * application package, e.g. package com.example.app matches com.example.app.MainActivity but
     * not a library activity. It is called only from the mode 1 branch of onActivityResumed, which
     * suits the S_2 cast in the catch.
     */
    fun isAppActivity(activity: Activity): Boolean {
        return try {
            activity.javaClass.name.startsWith(activity.applicationContext.packageName)
        } catch (e: java.lang.Exception) {
            (sdk as S_2).l(e)
            // Any exception goes to l on sdk and the activity is treated as foreign, so it is not
            // counted.
            false
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (mode) {
            // Each mode 0 callback passes its own ActivityLogMessage index: 0 created, 1
            // destroyed, 2 paused, 3 resumed, 4 save-state, 5 started, 6 stopped.
            0 -> (sdk as SdkInstance).logger.log(message = ActivityLogMessage(this, activity, 0))
            else -> {}
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> (sdk as SdkInstance).logger.log(message = ActivityLogMessage(this, activity, 1))
            else -> {}
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> (sdk as SdkInstance).logger.log(message = ActivityLogMessage(this, activity, 2))
            else -> {}
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                val sdkInstance = sdk as SdkInstance
                // The outer try covers the log call and the helper cast and reports failures with
                // LifecycleLogMessage 16. The inner try separately guards the handler's work.
                try {
                    sdkInstance.logger.log(message = ActivityLogMessage(this, activity, 3))
                    val handler = helper as ActivityLifecycleHandler
                    val handlerSdk = handler.sdkInstance
                    try {
                        // A disabled config returns from onActivityResumed itself, so neither the
                        // handler log nor the image renderer runs for this resume.
                        if (!handlerSdk.config.isEnabled) return
                        handlerSdk.logger.log(message = ActivityHandlerLogMessage(handler, 0))
                        ProductCellImageRenderer.handleActivityResume(activity, handlerSdk)
                    } catch (e2: Throwable) {
                        // This catches Throwable rather than Exception, so errors from rendering
                        // are also logged with ActivityHandlerLogMessage case 1 instead of leaving
                        // the callback.
                        handlerSdk.logger.log(1, e2, message = ActivityHandlerLogMessage(handler, 1))
                    }
                } catch (e: Exception) {
                    sdkInstance.logger.log(1, e, message = LifecycleLogMessage(this, 16))
                }
            }
            else -> {
                val insider = sdk as S_2
                // x is called for every resumed activity, before any of the filtering below.
                insider.x(activity)
                // The deep-link step is skipped when S_2.r accepts the simple class name or S_2.p
                // accepts the activity. The package count at the end still runs either way.
                if (!S_2.r(activity.javaClass.simpleName) && !S_2.p(activity)) {
                    val table = y_2.a
                    val manager = i_2.c
                    var inAppTestValue: Any? = null
                    try {
                        // Reading is attempted only when k() returns true and the instance's e
                        // flag is false. Otherwise inAppTestValue stays null and nothing is
                        // posted.
                        if (manager.k()) {
                            val instance = manager.a
                            if (!instance.e) {
                                // Take the "inapp_test" entry out of the deep-link data, if present
                                val value: Any? = try {
                                    val store = instance.g
                                    val deepLinkData = store.j
                                    if (deepLinkData != null) {
                                        var found: Any? = null
                                        try {
                                            // Get then remove consumes the entry, so a later
                                            // resume on the same data finds no key and posts
                                            // nothing.
                                            if (deepLinkData.size > 0 && deepLinkData.containsKey("inapp_test")) {
                                                found = deepLinkData.get("inapp_test")
                                                deepLinkData.remove("inapp_test")
                                            }
                                        } catch (exception: Exception) {
                                            // A failure here keeps whatever found already held.
                                            // For example, if remove throws after get succeeded,
                                            // the value is still returned and later posted.
                                            store.g(exception)
                                        }
                                        found
                                    } else {
                                        null
                                    }
                                } catch (exception: Exception) {
                                    instance.l(exception)
                                    null
                                }
                                // Records the key and the value's text, which is the string "null"
                                // when nothing was found, before any decision to post.
                                InsiderLogs.record(C_2.getDeepLinkData, 4, arrayOf<Any>("inapp_test", value.toString()))
                                inAppTestValue = value
                            }
                        }
                    } catch (exception: Exception) {
                        // Any exception before the assignment, including one from
                        // InsiderLogs.record, leaves inAppTestValue null, so nothing is posted.
                        manager.a.l(exception)
                    }
                    // Null and empty text both skip posting. For example, "" is dropped, while any
                    // non-empty value is handed to DelayedTask case 10.
                    if (inAppTestValue != null && inAppTestValue.toString().length > 0) {
                        // The no-argument Handler binds to the calling thread's Looper, which is
                        // the main thread for lifecycle callbacks, so the task runs there 1000 ms
                        // later.
                        Handler().postDelayed(DelayedTask(10, insider, inAppTestValue, false), 1000L)
                    }
                }
                // App activities are counted on every resume, whether or not the deep-link step
                // ran.
                if (isAppActivity(activity)) {
                    (helper as AtomicInteger).incrementAndGet()
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        when (mode) {
            0 -> (sdk as SdkInstance).logger.log(message = ActivityLogMessage(this, activity, 4))
            else -> {}
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {
                val sdkInstance = sdk as SdkInstance
                try {
                    sdkInstance.logger.log(message = ActivityLogMessage(this, activity, 5))
                    val handler = helper as ActivityLifecycleHandler
                    // Errors from logging or from handleStarted are logged with
                    // LifecycleLogMessage 17 and not rethrown to the framework.
                    handler.handleStarted(activity)
                } catch (e: Exception) {
                    sdkInstance.logger.log(1, e, message = LifecycleLogMessage(this, 17))
                }
            }
            else -> {
                val insider = sdk as S_2
                try {
                    // An exception from z is passed to l on insider instead of propagating.
                    insider.z(activity)
                } catch (exception: java.lang.Exception) {
                    insider.l(exception)
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> {
                val sdkInstance = sdk as SdkInstance
                try {
                    sdkInstance.logger.log(message = ActivityLogMessage(this, activity, 6))
                    val handler = helper as ActivityLifecycleHandler
                    // Failures from handleStopped are logged with LifecycleLogMessage 18, in the
                    // same way as start.
                    handler.handleStopped(activity)
                } catch (e: Exception) {
                    sdkInstance.logger.log(1, e, message = LifecycleLogMessage(this, 18))
                }
            }
            else -> {
                val insider = sdk as S_2
                // The task is built before the checks but handed over only at B, after the
                // activity passes them.
                val activityStopTask = ActivityStopTask(10, this, activity)
                try {
                    // Nothing is done while insider.e is set.
                    if (!insider.e && activity != null) {
                        val simpleName = activity.javaClass.simpleName
                        if (!S_2.r(simpleName)) {
                            // The cast is to a nullable ViewGroup, so a null decor view just skips
                            // removal. A decor view that is not a ViewGroup throws, and the catch
                            // below handles it.
                            val decorView = activity.window.decorView as ViewGroup?
                            if (decorView != null) {
                                // Detach the frame layout with this id from the decor view, if present
                                val frameLayout = decorView.findViewById<FrameLayout>(2131363946)
                                // If no view with that id exists, findViewById returns null and
                                // nothing is removed. Any removal happens before B receives the
                                // task.
                                if (frameLayout != null) {
                                    decorView.removeView(frameLayout)
                                }
                            }
                            // Runs only when S_2.r rejects the simple name, so names accepted
                            // there neither lose the frame layout nor reach B.
                            insider.f.B(simpleName, activityStopTask)
                        }
                    }
                } catch (e2: Exception) {
                    // A failure anywhere in the stop path, including the cast or removeView, goes
                    // to l and is not rethrown.
                    insider.l(e2)
                }
            }
        }
    }
}
