package app.adapter

// Library and SDK code that the minifier merged into CallbackAdapter: Intercom's survey and
// sheet callbacks, Channel.io's view, button, video, scroll and converter callbacks, Sentry's
// scope, span, cache and session replay callbacks, Facebook's on-device model rule loader,
// Google datatransport's CCT upload, OkHttp's event listener factory, a Compose result launcher's
// callback, a Play services success listener and a popup menu click. They read those libraries'
// minified internals, so this file stays out of the build; nothing in the project builds a
// CallbackAdapter. The members stand as they stood in CallbackAdapter.kt (the class renamed).

import actions.ScopeAction

import adapters.IndexedAdapter

import android.util.Log
import android.view.MenuItem

import androidx.core.widget.NestedScrollView

import backend.EventBackend

import bookmarks.BookmarkCallback

import changes.ValueChangeTask

import com.google.firebase.encoders.EncodingException
import com.dordavel.channel.plugin.android.manager.VideoSignal

import compose.ValueState

import context.RequestContext

import converters.ValueConverter

import credentials.ResultHandler

import delivery.SendResponse

import dialogs.AppDialog

import download.DownloadListener
import download.DownloadTask

import events.ValueListener

import executors.BackgroundTasks

import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView
import io.channel.plugin.android.model.color.ChatStartButtonColorSet
import io.channel.plugin.android.network.BaseRepoConverterFactory
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.presentation.common.message.model.WelcomeMessageContentItem
import io.channel.plugin.android.view.button.NewChatButton
import io.channel.plugin.android.view.video.AbsVideoView
import io.channel.plugin.android.view.video.ExoPlayerVideoView
import io.channel.plugin.android.view.video.PopupMediaView
import io.channel.plugin.android.view.video.YouTubePlayerView
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.sentry.R1_2
import io.sentry.X_2
import io.sentry.android.core.L_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.android.replay.capture.p_2
import io.sentry.i0
import io.sentry.s2

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.text.Charsets
import kotlin.text.StringsKt

import logging.TransportLog

import ml.ModelGraph
import ml.ModelStore
import ml.RuleSpec
import ml.Tensor

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import org.json.JSONObject

import payload.EventBatch
import payload.ServerReply

import responses.RawResponse

import result.ResultCallback
import result.ResultData

import runnables.FunctionTask

import safety.CrashGuard

import scrolling.ScrollChangeHandler

import senders.RequestSender

import streams.FileStreams

/**
 * Each interface method casts target to the type it needs, and methods with several cases pick one
 * by kind; a target or kind that does not match throws ClassCastException.
 */
class CallbackAdapterLibraryCopies(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ResultCallback,
    androidx.appcompat.widget.z1_2,
    ValueListener,
    ScrollChangeHandler,
    ValueConverter,
    com.dordavel.channel.plugin.android.network.ApiCaller.SuccessFunction,
    io.sentry.u2_2,
    io.sentry.q1_2,
    io.sentry.util.d_2,
    io.sentry.l1_2,
    DownloadListener,
    RequestSender,
    okhttp3.EventListener.Factory,
    com.google.android.gms.tasks.OnSuccessListener<Any?> {

    override fun onValue(value: Any?) {
        when (kind) {
            // Kind 26 expects a BookmarkCallback; every other kind casts target to e_2.
            26 -> (target as BookmarkCallback).invoke(value)
            else -> (target as io.intercom.android.sdk.survey.ui.components.e_2).invoke(value)
        }
    }

    override fun b(p: RequestContext) {
        // The incoming context p is ignored and a fresh, empty RequestContext is passed on.
        val responseBuilder = RequestContext()
        (target as X_2).C(responseBuilder)
    }

    /**
     * Target must be the list of RuleSpec entries. Rules are fetched or handed over only when a
     * model graph can be built from the file's tensors; otherwise no callback runs.
     */
    override fun loadRules(file: File) {
        val slaves = target as ArrayList<RuleSpec>
        var tensors: HashMap<String, Tensor>? = null
        // While CrashGuard flags ModelStore, the file is not read and tensors stays null, so no
        // rule is processed.
        if (!CrashGuard.isCrashing(ModelStore::class.java)) {
            try {
                val stream = FileStreams.wrap(file, FileInputStream(file))
                // available() is taken as the whole file length, and exactly that many bytes are
                // read.
                val size = stream.available()
                val dis = DataInputStream(stream)
                val buffer = ByteArray(size)
                dis.readFully(buffer)
                dis.close()

                // Layout: 4-byte little-endian schema length, JSON schema, then the float data
                if (size >= 4) {
                    val headerBuf = ByteBuffer.wrap(buffer, 0, 4)
                    headerBuf.order(ByteOrder.LITTLE_ENDIAN)
                    // Example: header bytes 10 00 00 00 give schemaLength 16, so the schema fills
                    // bytes 4 to 19 and float data starts at byte 20. A negative length makes the
                    // String constructor throw, which ends in no tensors.
                    val schemaLength = headerBuf.int
                    if (size >= 4 + schemaLength) {
                        val schemaString = String(buffer, 4, schemaLength, Charsets.UTF_8)
                        val schema = JSONObject(schemaString)
                        // An empty schema object gives no names, and the resulting exception
                        // leaves tensors null.
                        val phoneModels = schema.names()
                        val phoneCount = phoneModels.length()
                        val phones = arrayOfNulls<String>(phoneCount)
                        for (i in 0 until phoneCount) {
                            phones[i] = phoneModels.getString(i)
                        }
                        if (phoneCount > 1) {
                            // Data blocks are read in sorted key order, so the file must store
                            // them in that same order.
                            phones.sort()
                        }
                        val offset = 4 + schemaLength
                        tensors = HashMap()
                        var dataOffset = offset

                        for (phoneModel in phones) {
                            if (phoneModel != null) {
                                val phoneShape = schema.getJSONArray(phoneModel)
                                val shapeSize = phoneShape.length()
                                val shapeArr = IntArray(shapeSize)
                                var binSize = 1
                                for (i in 0 until shapeSize) {
                                    shapeArr[i] = phoneShape.getInt(i)
                                    binSize *= shapeArr[i]
                                }
                                // Block size is the product of the shape times 4 bytes per float.
                                // Example: shape [2, 3] gives 6 floats, which is 24 bytes.
                                binSize *= 4

                                // One block running past the end of the file drops every tensor,
                                // including those already read.
                                if (dataOffset + binSize > size) {
                                    tensors = null
                                    break
                                }

                                val floatBuf = ByteBuffer.wrap(buffer, dataOffset, binSize)
                                floatBuf.order(ByteOrder.LITTLE_ENDIAN)
                                val array = Tensor(shapeArr)
                                floatBuf.asFloatBuffer().get(array.data, 0, binSize / 4)
                                tensors!![phoneModel] = array
                                dataOffset += binSize
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Unreadable or malformed model file: no tensors
                tensors = null
            } catch (e: Throwable) {
                // Errors that are not Exceptions are reported to CrashGuard before tensors are
                // cleared.
                CrashGuard.report(ModelStore::class.java, e)
                tensors = null
            }
        }

        var model: ModelGraph? = null
        val modelData = HashMap<String, Tensor>()
        if (tensors != null) {
            var keys: MutableMap<String, String>? = null
            if (!CrashGuard.isCrashing(ModelGraph::class.java)) {
                try {
                    keys = ModelGraph.nameMapping
                } catch (e: Throwable) {
                    CrashGuard.report(ModelGraph::class.java, e)
                }
            }

            var allValid = true

            for ((key, value) in tensors) {
                var key2 = key
                // Names absent from the mapping keep their own name.
                if (!keys!!.containsKey(key)) {
                    modelData.put(key2, value)
                    continue
                }

                val mappedKey = keys[key2]
                if (mappedKey == null) {
                    // A name that maps to nothing invalidates all tensors
                    modelData.clear()
                    allValid = false
                    break
                }
                key2 = mappedKey

                modelData.put(key2, value)
            }

            // The renamed map replaces the tensors only when every name mapped cleanly. Otherwise
            // tensors ends null and no model is built.
            tensors = null
            if (allValid) {
                tensors = modelData
            }
        }

        tensors?.let {
            try {
                // If the graph rejects the tensors, model stays null and the rule loop below is
                // skipped.
                model = ModelGraph(it)
            } catch (e: Exception) {
                // Tensors rejected: no model
            }
        }

        model?.let {
            for (p in slaves) {
                // The version is part of the file name, so a new version gets a fresh file.
                // Example: name "intent" and version 3 give "intent_3_rule".
                val path = "${p.name}_${p.version}_rule"
                val callback = io.sentry.android.navigation.a_2(8, p, it)
                val file = File(ModelStore.rulesDir(), path)
                val ruleUrl = p.ruleUrl
                // A file that already exists is never downloaded again, even when ruleUrl is set.
                if (ruleUrl == null || file.exists()) {
                    // Nothing to download: hand the local file to the callback right away
                    callback.c(file)
                    continue
                }

                // Download the file
                DownloadTask(ruleUrl, file, callback).execute()
            }
        }
    }

    override fun call(value: Any) {
        when (kind) {
            // The kind decides both the target type and the value type. Kinds 10 and 11 are the
            // only cases here that take a Long or an untyped value.
            4 -> BaseActivity.k0(target as BaseActivity, value as Appearance)
            6 -> WelcomeChatCardView.a(target as WelcomeChatCardView, value as WelcomeMessageContentItem)
            8 -> NewChatButton.a(target as NewChatButton, value as ChatStartButtonColorSet)
            9 -> AbsVideoView.b(target as AbsVideoView, value as VideoSignal)
            10 -> ExoPlayerVideoView.d(target as ExoPlayerVideoView, value as Long)
            11 -> PopupMediaView.d(target as PopupMediaView, value)
            else -> YouTubePlayerView.d(target as YouTubePlayerView, value)
        }
    }

    override fun f(span: s2) {
        val t = target as io.sentry.p2_2
        t.q?.b(span)
        val endTimestamp = t.f
        val waitForChildren = t.r
        // When t.r.g is set and t.r.f is true, t.s() runs only once no child in t.c has g false
        // together with b null. Any such child returns early and leaves the work to a later call.
        if (waitForChildren.g != null) {
            val status = waitForChildren.f
            if (status) {
                val childSpans = t.c.listIterator()
                while (childSpans.hasNext()) {
                    val childSpan = childSpans.next() as s2
                    if (!childSpan.g && childSpan.b == null) {
                        return
                    }
                }
            }

            t.s()
        } else if (endTimestamp.a) {
            t.w(endTimestamp.b, null)
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 0 calls the function currently stored in the ValueState, so the current value
            // is read at each call.
            0 -> ((target as ValueState).value as Function1<Any?, Unit>).invoke(value)
            else -> IntercomSheetActivity.j0(target as IntercomSheetActivity, value as ResultData)
        }
    }

    override fun create(call: Call): EventListener {
        // A new listener is made for every call.
        return Util.a((target as EventListener), call)
    }

    override fun l(scope: X_2) {
        when (kind) {
            15 -> {
                val outboxFileLastModifiedCache = (target as L_2).a
                // The stored time is set only while it still holds 0, so the first start time seen
                // wins and later updates leave it alone.
                if (outboxFileLastModifiedCache.get() == 0L) {
                    val sessionUpdate = scope.k()
                    if (sessionUpdate != null) {
                        val started = sessionUpdate.a
                        val startedTime = started?.clone() as Date?
                        if (startedTime != null) {
                            outboxFileLastModifiedCache.set(startedTime.time)
                        }
                    }
                }
            }
            16 -> {
                val sessionStartedCache = target as AtomicBoolean
                val sessionUpdate = scope.k()
                if (sessionUpdate != null) {
                    val started = sessionUpdate.a
                    val startedTime = started?.clone() as Date?
                    if (startedTime != null) {
                        // The flag is only ever set here, never cleared.
                        sessionStartedCache.set(true)
                    }
                }
            }
            17 -> {
                val collector = target as io.sentry.android.core.internal.gestures.f_2
                scope.y(ScopeAction(28, collector, scope))
            }
            18 -> {
                val transaction = target as i0
                scope.y(io.sentry.android.navigation.a_2(0, scope, transaction))
            }
            19 -> {
                val sentryFragmentNavigationListener = target as SentryNavigationListener
                scope.y(io.sentry.android.navigation.a_2(sentryFragmentNavigationListener, scope))
            }
            20 -> {
                val captureStrategy: io.sentry.android.replay.capture.c_2 =
                    target as io.sentry.android.replay.capture.f_2
                val event = captureStrategy.h()
                scope.d(event)
            }
            else -> {
                val captureStrategy: io.sentry.android.replay.capture.c_2 = target as p_2
                val event = captureStrategy.h()
                scope.d(event)

                val screen = scope.x()
                val screenName: Any? = if (screen != null) StringsKt.Y('.', screen, screen) else null
                val holder = captureStrategy.l
                // getAndSet swaps in the new name atomically. The change task runs only when the
                // name differs by equals, so repeating the same screen does nothing.
                val previous = holder.a.getAndSet(screenName)
                if (previous != screenName) {
                    // Notify the change, off the main thread when needed
                    val task = ValueChangeTask(previous, screenName, holder.c, 20)
                    val strategy = holder.b
                    val options = strategy.a
                    // When c() is true the task goes to BackgroundTasks. Otherwise it runs on this
                    // thread, and any Throwable is logged instead of thrown.
                    if (options.getThreadChecker().c()) {
                        BackgroundTasks.submit(
                            io.sentry.android.replay.capture.c_2.f(strategy),
                            options,
                            "CaptureStrategy.runInBackground",
                            FunctionTask(task, 8),
                        )
                    } else {
                        try {
                            task.invoke()
                        } catch (e: Throwable) {
                            options.getLogger().h(
                                R1_2.ERROR,
                                "Failed to execute task CaptureStrategy.runInBackground",
                                e,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun g(): Any? {
        when (kind) {
            22 -> {
                val repository = target as io.sentry.cache.b_2
                // Kind 22 returns the serializer. Every other kind builds the breadcrumb queue
                // below.
                return repository.a.serializer
            }
            else -> {
                val persistor = target as io.sentry.cache.f_2
                val options = persistor.a
                val breadcrumbCacheDir =
                    io.sentry.cache.a_2.b(options, ".scope-cache")
                        ?: run {
                            options
                                .getLogger()
                                .j(
                                    R1_2.INFO,
                                    "Cache dir is not set, cannot store in scope cache",
                                )
                            // Without a cache dir, b_2() is returned instead of a file-backed
                            // queue.
                            return io.sentry.cache.tape.b_2()
                        }

                val file = File(breadcrumbCacheDir, "breadcrumbs.json")
                val queue: io.sentry.cache.tape.h_2 =
                    try {
                        val maxBreadcrumbs = options.getMaxBreadcrumbs()
                        val raf = io.sentry.cache.tape.h_2.R(file)
                        try {
                            io.sentry.cache.tape.h_2(file, raf, maxBreadcrumbs)
                        } catch (e: Throwable) {
                            // The file handle is closed before rethrowing, so the retry below can
                            // delete the file and reopen it.
                            raf.close()
                            throw e
                        }
                    } catch (e: IOException) {
                        // Drop the broken file and start over once
                        try {
                            file.delete()
                            val maxBreadcrumbs = options.getMaxBreadcrumbs()
                            val raf = io.sentry.cache.tape.h_2.R(file)
                            try {
                                io.sentry.cache.tape.h_2(file, raf, maxBreadcrumbs)
                            } catch (e1: Throwable) {
                                raf.close()
                                throw e1
                            }
                        } catch (e2: IOException) {
                            options
                                .getLogger()
                                .h(
                                    R1_2.ERROR,
                                    "Failed to create breadcrumbs queue",
                                    e2,
                                )
                            return io.sentry.cache.tape.b_2()
                        }
                    }

                return io.sentry.cache.tape.d_2(queue, IndexedAdapter(persistor, 23))
            }
        }
    }

    override fun convert(value: Any?): Any {
        return BaseRepoConverterFactory.a((target as ValueConverter), value as RawResponse)
    }

    override fun onScrollChanged(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        HomeScreenView.b(
            target as HomeScreenView,
            view,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY,
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        (target as AppDialog).cancel()
        return true
    }

    override fun onSuccess(value: Any?) {
        (target as ResultHandler).invoke(value)
    }

    @Throws(IOException::class)
    fun upload(request: RequestContext): SendResponse {
        val backend = target as EventBackend
        val tag = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO.
        val loggable = Log.isLoggable(tag, 4)
        val url = request.url as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s. The read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the check below and
        // the new URL goes to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The body is written through GZIPOutputStream, so this header must stay in step with
        // that.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // Closing the gzip stream writes its trailer and closes the connection output before
            // responseCode is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.dataEncoder.encode(
                        request.payload as EventBatch,
                        BufferedWriter(OutputStreamWriter(stream)),
                    )
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOExceptions, so their catches must
            // stay ahead of the IOException catch. Connection failures map to 500, and encoding
            // and other write failures map to 400.
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return SendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return SendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return SendResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return SendResponse(400, null, 0L)
        }

        // Reading the response code sends the request and waits for the status line.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        TransportLog.logValue(
            connection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s",
        )
        // Only these three codes count as redirects. A missing Location header makes URL() throw
        // MalformedURLException, which leaves this method.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // A redirect hands the new location back to the caller
            val location = connection.getHeaderField("Location")
            return SendResponse(responseCode, URL(location), 0L)
        }
        // Any other non-200 code comes back with no URL and zero wait.
        if (responseCode != 200) {
            return SendResponse(responseCode, null, 0L)
        }
        connection.inputStream.use { inputStream ->
            val stream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            stream.use { body ->
                val waitMillis = ServerReply.parse(BufferedReader(InputStreamReader(body))).waitMillis
                return SendResponse(responseCode, null, waitMillis)
            }
        }
    }
}
