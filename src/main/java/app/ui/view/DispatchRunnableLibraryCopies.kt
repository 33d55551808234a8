package app.ui.view

// Copies of library and SDK code that the minifier merged into DispatchRunnable.run: Compose's
// AndroidComposeView hover exit (0) and semantics check (1), a countdown latch (2), stream,
// session and frame readers (3-5, 13, 14, 15, 17), lifecycle-process's ProcessLifecycleOwner
// dispatch (6), AppsFlyer (7), Material's focus-and-show-keyboard (8), Firebase Messaging's
// preference queue (9) and intent timeout (10), Insider (11), Channel.io's views and YouTube player
// (12, 20-23), view transitions (16), an expandable layout (18), media3's video surface (19),
// Intercom (24-26), Sentry's ANR watchdog (27, default) and androidx.core's FrameMetricsAggregator
// (28). Nothing in the project constructs DispatchRunnable; the branches reach the libraries' and
// SDKs' internals, so this file stays out of the build. The class stands here as it stood.

import activity.DeferredCall
import activity.PendingTask
import aggregation.AggregatorHandle
import android.app.Activity
import android.content.SharedPreferences
import android.os.SystemClock
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.appsflyer.AFLogger
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView
import countdown.CountdownTask
import expand.ExpandableLayout
import io.channel.libs.youtube.ui.utils.FadeViewHelper
import io.channel.plugin.android.feature.chat.command.input.CommandChipView
import io.channel.plugin.android.feature.chat.provider.keyboard.KeyboardHeightProviderLegacy
import io.channel.plugin.android.view.form.ChTextField
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.NexusWrapper
import io.intercom.android.sdk.blocks.views.VideoPreviewView
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import keys.KeyEventUtils
import listeners.FrameMetricsListener
import overlay.OverlayController
import player.SurfaceListener
import prefs.PreferenceQueue
import reader.FrameReader
import refresh.ScheduledUpdater
import sessions.SessionRefresher
import sessions.SessionWorker
import streams.StreamHandler
import transitions.FadeTransition
import transitions.SlideTransition
import transitions.TransitionRunner
import transitions.ViewTransition
import video.VideoSurfaceView
import views.ViewRunnable
import watchdog.WatchdogSettings

/**
 * Runs one of several unrelated actions on target, chosen by kind. target must have the type that
 * kind casts to, or run throws ClassCastException. Kinds above 28 fall through to the last branch.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Builds the kind-27 runnable for the given watchdog. settings is not kept.
     */
    constructor(a: io.sentry.android.core.a_2, settings: WatchdogSettings) : this(a, 27)

    override fun run() {
        when (kind) {
            0 -> {
                val view = target as AndroidComposeView
                // The flag is cleared before the check below, so it stays reset even when that
                // check throws.
                view.U0 = false
                val event: MotionEvent = view.O0!!
                // The held event must still be the hover exit. Any other event means it was
                // replaced without being cleared, and dispatch stops with an exception.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.K(event)
            }
            1 -> {
                val checker = target as SemanticsChangeChecker
                // Layout runs first so the semantics check sees measured positions. Each step has
                // its own trace section, closed even when the step throws.
                Trace.beginSection("measureAndLayout")
                try {
                    checker.view.w(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The pending flag is cleared only after both steps succeed. If either throws, it
                // stays set.
                checker.semanticsCheckPending = false
            }
            2 -> {
                val task = target as CountdownTask
                synchronized(task.lock) {
                    if (!task.cancelled) {
                        // The decrement happens under the lock, so concurrent runs each see a
                        // distinct count. With remaining at 1, one run completes and a second run
                        // sees -1.
                        val remaining = --task.remaining
                        if (remaining <= 0L) {
                            // Counting below zero is recorded as a failure instead of completing twice.
                            if (remaining < 0L) {
                                val failure = IllegalStateException()
                                synchronized(task.lock) {
                                    task.failure = failure
                                }
                            } else {
                                task.complete()
                            }
                        }
                    }
                }
            }
            3 -> StreamHandler.handle(target as ByteArrayInputStream)
            4 -> {
                val worker = target as SessionWorker
                val semaphore = worker.semaphore
                val sink = worker.sink
                // Without a sink, no snapshot is taken.
                if (sink != null) {
                    try {
                        // The semaphore limits how many snapshots are delivered to the sink at
                        // once.
                        semaphore.acquire()
                        sink.accept(worker.provider.snapshot())
                    } catch (e: InterruptedException) {
                        // Interrupted: this update is skipped.
                    } finally {
                        semaphore.release()
                    }
                }
            }
            5 -> (target as SessionRefresher).refresh()
            6 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.f
                // ON_PAUSE is sent only when b is 0, and c records that it was sent. ON_STOP needs
                // both a at 0 and that recorded pause, so stop never goes out before pause.
                if (owner.b == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            7 -> AFLogger.b(target as Function1<*, *>)
            8 -> {
                val view: View = target as EditText
                // Focus is requested now. The ViewRunnable runs in a later message on the view's
                // queue.
                view.requestFocus()
                view.post(ViewRunnable(0, view))
            }
            9 -> {
                val queue = target as PreferenceQueue
                // Holding the deque's monitor keeps the items from changing while they are joined.
                synchronized(queue.items as ArrayDeque<*>) {
                    val editor = (queue.preferences as SharedPreferences).edit()
                    val key = queue.key as String
                    val builder = StringBuilder()
                    // Every item is followed by the separator, so the stored string ends with one:
                    // items a and b with "," give "a,b,". An empty deque stores an empty string.
                    for (item in queue.items as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(queue.separator as String)
                    }
                    // commit() writes synchronously, on this thread and inside the lock.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            10 -> {
                val task = target as com.google.firebase.messaging.E_2
                KeyEventUtils.log(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + task.a.action + " finishing."
                )
                // The pending task is completed with null after logging, so anything waiting on it
                // continues.
                task.b.trySetResult(null)
            }
            11 -> {
                val insider = target as com.pelteno.insider.I_2
                // Exceptions from F or the listener go to the error handler and are not rethrown.
                try {
                    insider.F()
                    val listener = insider.a
                    listener?.a()
                } catch (e: Exception) {
                    com.pelteno.insider.i_2.c.h(e)
                }
            }
            12 -> InstagramView.h(target as InstagramView)
            13 -> {
                val reader = target as FrameReader
                try {
                    // Frames are read until readNextFrame returns false. An IOException ends
                    // reading and is reported through fail.
                    while (reader.readNextFrame()) {
                    }
                } catch (e: IOException) {
                    reader.fail(e)
                }
            }
            14 -> {
                val task = target as PendingTask
                val runnable = task.runnable
                // The runnable runs at most once. It is cleared only after it returns, so it stays
                // set if it throws.
                if (runnable != null) {
                    runnable.run()
                    task.runnable = null
                }
            }
            15 -> DeferredCall.execute(target as DeferredCall)
            16 -> {
                val controller = target as OverlayController
                // Both transitions last 300 ms. Each one begins before its view becomes visible,
                // so the visibility change is animated.
                val slide: ViewTransition = SlideTransition(80)
                slide.duration = 300L
                val panel = controller.panel
                slide.addTarget(panel)
                TransitionRunner.begin(panel, slide)
                panel.visibility = View.VISIBLE
                val fade: ViewTransition = FadeTransition(1)
                fade.duration = 300L
                fade.addTarget(controller.contentView())
                TransitionRunner.begin(controller.contentView(), fade)
                controller.contentView().visibility = View.VISIBLE
            }
            17 -> (target as ScheduledUpdater).update()
            18 -> {
                val layout = target as ExpandableLayout
                // location[1] is the layout's top edge on screen, passed to the listener together
                // with its height.
                val location = intArrayOf(0, 0)
                layout.getLocationOnScreen(location)
                layout.onExpandedListener.invoke(location[1], layout.height)
            }
            19 -> {
                val surfaceView = target as VideoSurfaceView
                val surface = surfaceView.surface
                // Players are detached before the surface is released, so none is left rendering
                // into a released surface.
                if (surface != null) {
                    for (listener in surfaceView.listeners as CopyOnWriteArrayList<*>) {
                        (listener as SurfaceListener).player.setVideoOutput(null)
                    }
                }
                val texture = surfaceView.surfaceTexture
                texture?.release()
                surface?.release()
                // Clearing both fields makes a repeated run release nothing.
                surfaceView.surfaceTexture = null
                surfaceView.surface = null
            }
            20 -> FadeViewHelper.a(target as FadeViewHelper)
            21 -> CommandChipView.g(target as CommandChipView)
            22 -> KeyboardHeightProviderLegacy.a(target as KeyboardHeightProviderLegacy)
            23 -> ChTextField.d(target as ChTextField)
            24 -> Intercom.a(target as Intercom)
            25 -> NexusWrapper.b(target as NexusWrapper)
            26 -> VideoPreviewView.a(target as VideoPreviewView)
            27 -> {
                val watchdog = target as io.sentry.android.core.a_2
                // Uptime is used instead of wall time, so changes to the device clock do not
                // affect h.
                watchdog.h = SystemClock.uptimeMillis()
                watchdog.i.set(false)
            }
            28 -> {
                val tracker = ((target as AggregatorHandle).aggregator as FrameMetricsAggregator).a
                val activities = tracker.activities as ArrayList<*>
                // Walking backwards keeps removeAt(i) from shifting entries that have not been
                // visited yet.
                for (i in activities.size - 1 downTo 0) {
                    val reference: Reference<*> = activities[i] as WeakReference<*>
                    val activity = reference.get() as Activity?
                    if (reference.get() != null) {
                        activity!!.window.removeOnFrameMetricsAvailableListener(tracker.listener as FrameMetricsListener)
                        activities.removeAt(i)
                    }
                }
            }
            else -> (target as io.sentry.android.core.h_2).c(true)
        }
    }
}
