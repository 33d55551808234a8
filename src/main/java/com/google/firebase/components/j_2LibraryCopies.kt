// Copies of the cases that the minifier merged into j_2's dispatch from library code: Firebase's
// event bus, executors and image download (kinds 0-4), AndroidX activity's back invoker (6), the
// Tordanix web view loader's main-thread steps (7, 8), ExoPlayer's listeners and video surface
// (9-12), Channel.io's YouTube player, banner and workflow button (13-15), Intercom's article and
// overlay (16-18) and Sentry's integrations, frame tracker, NDK scope, replay and scope cache
// (19-28, else). Nothing in the project's build constructs these kinds (7 and 8 come only from
// FcmTaskRunnableLibraryCopies.kt); this file stays out of the build. The branches are kept as they
// stood in `j_2.run`'s `when`; kind 5, Insider's session payload job, stays in j_2.kt.

package com.google.firebase.components

import M2.f0_2
import P2.y_2
import T.g0
import V2.B_2
import android.app.job.JobParameters
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.view.Choreographer
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.messaging.ImageDownload
import com.pelteno.insider.C_2
import com.pelteno.insider.SessionPayloadJobService
import com.pelteno.insider.t_2
import app.activity.A_2
import model.v_2
import h3.u_2
import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.views.WebViewYouTubePlayer
import io.channel.plugin.android.feature.chat.view.ExpandableTextBannerView
import io.channel.plugin.android.feature.chat.view.ExpandableTextView
import io.channel.plugin.android.feature.chat.viewholder.HandlingButtonHolder
import io.channel.plugin.android.model.api.WorkflowButton
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpotlightIntegration
import io.sentry.android.replay.s
import io.sentry.c0_2
import io.sentry.ndk.NativeScope
import io.sentry.p2_2
import io.sentry.q_2
import io.sentry.t1
import io.sentry.t2_2
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.zip.GZIPOutputStream
import org.json.JSONObject
import app.bridge2.K_2

/**
 * Runs one of several callbacks, selected by [a], on the objects held in [b] and [c].
 */
class j_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any value of a outside 0 to 28, negative ones included, falls to the else branch, so b
        // and c must then be a cache observer and a Breadcrumb.
        when (a) {
            0 -> ((b as Map.Entry<*, *>).key as EventHandler<Any?>).handle(c as Event<Any?>)
            1 -> {
                val wrapper = b as com.google.firebase.concurrent.a_2
                Process.setThreadPriority(wrapper.c)
                // A null policy leaves the thread's current StrictMode policy in place.
                wrapper.d?.let(StrictMode::setThreadPolicy)
                (c as Runnable).run()
            }
            2 -> {
                val callable = b as Callable<*>
                val future = (c as V7.b_2).b as com.google.firebase.concurrent.i_2<Any?>
                // Only Exception is routed to the future; an Error thrown by the callable escapes
                // run.
                try {
                    future.j(callable.call())
                } catch (e: Exception) {
                    future.k(e)
                }
            }
            3 -> {
                val task = c as Runnable
                val filter = b as com.google.firebase.concurrent.k_2
                val semaphore = filter.b
                // The semaphore is released and filter.a() runs even when the task throws, so a
                // failing task never keeps a permit. The release happens before filter.a().
                try {
                    task.run()
                } finally {
                    semaphore.release()
                    filter.a()
                }
            }
            4 -> ImageDownload.c(b as ImageDownload, c as TaskCompletionSource<*>)
            6 -> e.m.`_access$addObserverForBackInvoker`(b as e.m, c as A_2)
            7 -> {
                val webView: WebView = b as v_2
                val url = c as String
                // An empty header map adds no extra request headers.
                webView.loadUrl(url, LinkedHashMap())
            }
            8 -> {
                val previous = b as fc.t_2
                // The previous instance is destroyed before the new one is stored in v_2.j.
                previous.b.destroy()
                v_2.j = c as fc.t_2
            }
            9 -> {
                // Only requires the nested reference to be present.
                ((b as K_2).c as Tb.b_2).h as u_2
            }
            10 -> {
                val callbackHolder = b as F4.c_2
                y_2.a
                val player = (callbackHolder.c as B_2).a
                val videoSize = c as f0_2
                player.D0 = videoSize
                player.n.e(25, V2.A_2(videoSize))
            }
            11 -> {
                val callbackHolder = b as F4.c_2
                val counters = c as V2.f_2
                // Entering and leaving the counters monitor with an empty body makes writes done
                // under that lock by other threads visible before the counters are read.
                synchronized(counters) { }
                val listener = callbackHolder.c as B_2
                y_2.a
                val collector = listener.a.t
                val eventTime = collector.G(collector.d.e as c3.A_2)
                collector.J(eventTime, 1020, D.a_2(eventTime, counters, 27))
            }
            12 -> {
                val view = b as i3.i_2
                val oldTexture = view.g
                val oldSurface = view.h
                val texture = c as SurfaceTexture
                // The new texture and surface are installed and handed to every listener before
                // the old ones are released. The old values are null the first time.
                val surface = Surface(texture)
                view.g = texture
                view.h = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not break it.
                for (listener in view.a as CopyOnWriteArrayList<B_2>) {
                    listener.a.d2(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            13 -> WebViewYouTubePlayer.f(
                b as WebViewYouTubePlayer,
                c as PlayerConstants.PlaybackRate
            )
            14 -> {
                val banner = c as ExpandableTextBannerView
                ExpandableTextBannerView.b(b as ExpandableTextView, banner)
            }
            15 -> {
                HandlingButtonHolder.a(
                    b as HandlingButtonHolder,
                    c as WorkflowButton
                )
            }
            16 -> {
                `ArticleFragment$renderContent$1$2`.a(
                    b as IntercomFragmentHelpCenterArticleBinding,
                    c as `ArticleFragment$renderContent$1$2`
                )
            }
            17 -> {
                OverlayPresenter.f(
                    b as OverlayPresenter,
                    c as View
                )
            }
            18 -> {
                OverlayPresenter.d(
                    b as OverlayPresenter,
                    c as ViewGroup
                )
            }
            19 -> {
                val event = c as p2_2
                (b as q_2).f(event)
            }
            20 -> {
                val millis = (b as t1).options.shutdownTimeoutMillis
                (c as c0_2).g(millis)
            }
            21 -> {
                val envelope = c as F4.l
                val spotlightIntegration = b as SpotlightIntegration
                try {
                    // A missing options object is caught by the outer catch and logged as a
                    // connection error, not a submission error.
                    val options = spotlightIntegration.a
                        ?: throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    val connectionUrl = options.spotlightConnectionUrl
                        ?: if (io.sentry.util.g_2.a) "http://10.0.2.2:8969/stream" else "http://localhost:8969/stream"
                    val spotlightConnection = SpotlightIntegration.e(connectionUrl)
                    // The response code is logged and the connection closed even when sending fails.
                    try {
                        // The nested use blocks close the GZIP stream before the connection's
                        // stream, so the GZIP trailer is written before the underlying stream
                        // closes.
                        spotlightConnection.outputStream.use { outputStream ->
                            GZIPOutputStream(outputStream).use { stream ->
                                spotlightIntegration.a.serializer.c(envelope, stream)
                            }
                        }
                    } catch (e: Throwable) {
                        spotlightIntegration.b.h(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        val responseCode = spotlightConnection.responseCode
                        spotlightIntegration.b.j(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode)
                        SpotlightIntegration.c(spotlightConnection)
                    }
                } catch (e: Exception) {
                    spotlightIntegration.b.h(
                        SentryLevel.ERROR,
                        "An exception occurred while creating the connection to spotlight.",
                        e
                    )
                }
            }
            22 -> {
                val frameTracker = b as io.sentry.android.core.internal.util.j_2
                try {
                    // Choreographer.getInstance throws on a thread without a Looper. The failure
                    // is logged, and frameTracker.j then keeps its previous value.
                    frameTracker.j = Choreographer.getInstance()
                } catch (e: Throwable) {
                    (c as io.sentry.android.core.q_2).h(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e
                    )
                }
                return
            }
            23 -> {
                val scopeSync = b as io.sentry.android.ndk.b_2
                val options = scopeSync.a
                val breadcrumb = c as Breadcrumb
                val level = breadcrumb.i
                var data: String? = null
                // Locale.ROOT keeps the level name independent of the device locale. A null level
                // passes null to the native layer.
                val levelName = if (level != null) level.name.lowercase(Locale.ROOT) else null
                val timestamp = F4.f_2.x(breadcrumb.a())
                try {
                    val dataMap = breadcrumb.f
                    // data stays null for an empty map or when serialization fails; the breadcrumb
                    // is still added without it.
                    if (!dataMap.isEmpty()) {
                        data = options.serializer.a(dataMap)
                    }
                } catch (e: Throwable) {
                    options.logger.d(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.")
                }
                val message = breadcrumb.d
                val category = breadcrumb.g
                val type = breadcrumb.e
                NativeScope.nativeAddBreadcrumb(levelName, message, category, type, timestamp, data)
            }
            24 -> {
                b as io.sentry.android.ndk.b_2
                val spanContext = c as t2_2
                val traceId = spanContext.a.toString()
                val spanId = spanContext.b.toString()
                NativeScope.nativeSetTrace(traceId, spanId)
                return
            }
            25 -> {
                val recorder = b as s
                val viewHierarchy = c as io.sentry.android.replay.viewhierarchy.d_2
                // The drawing lands in recorder.i through the stored matrix. The flags change only
                // after recorder.e.R has received the bitmap.
                val canvas = Canvas(recorder.i)
                canvas.setMatrix((recorder.k as go.l<*>).value as Matrix)
                viewHierarchy.a(g0(28, recorder, canvas))
                recorder.e.R(recorder.i)
                recorder.n.set(true)
                recorder.l_2.set(false)
                return
            }
            26 -> {
                val task = b as io.sentry.android.core.n_2
                val options = c as SentryOptions
                try {
                    // Catching Throwable keeps a failing task from escaping run; it is only
                    // logged.
                    task.run()
                } catch (e: Throwable) {
                    options.logger.h(SentryLevel.ERROR, "Failed to execute task WindowRecorder.capture", e)
                }
                return
            }
            27 -> {
                val task = b as io.sentry.android.core.n_2
                val options = c as SentryOptions
                try {
                    task.run()
                } catch (e: Throwable) {
                    options.logger.h(
                        SentryLevel.ERROR,
                        "Failed to execute task ReplayIntegration.finalize_previous_replay",
                        e
                    )
                }
                return
            }
            28 -> {
                val observer = b as io.sentry.cache.f_2
                // A null transaction and a non-null one take different paths, both naming the same
                // file.
                val transaction = c as String?
                if (transaction == null) {
                    observer.a("transaction.json")
                } else {
                    io.sentry.cache.a_2.d(observer.a, transaction, ".scope-cache", "transaction.json")
                }
                return
            }
            else -> {
                val breadcrumb = c as Breadcrumb
                val observer = b as io.sentry.cache.f_2
                try {
                    (observer.b.a() as io.sentry.cache.tape.e_2).R(breadcrumb)
                } catch (e: IOException) {
                    observer.a.logger.h(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e)
                }
            }
        }
    }
}
