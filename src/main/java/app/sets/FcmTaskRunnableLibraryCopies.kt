package app.sets

// Copies of the cases that the minifier merged into FcmTaskRunnable's dispatch from other code:
// MoEngage's background data sync job (kind 1, with its constructor), ExoPlayer's audio track
// release (2), Shopify Checkout Sheet Kit's preloaded checkout web view (3), the Facebook SDK's SKU
// and product details queries and its suggested-events click prediction (4, 5, 7), Sentry's
// first-draw window hook (6), the Tordanix network client's request enqueue (8) and WorkManager's
// scheduler re-run (the else branch). Nothing in the project builds these kinds; this file stays out
// of the build. The branches are kept as they stood in `FcmTaskRunnable.run`'s `when`.

import android.app.job.JobParameters
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase
import app.logging.SdkLogger
import appcontext.SdkContext
import apputil.AppInfo
import audio.AudioSinkListener
import billing.BillingInvocationHandler
import billing.BillingItemType
import billing.ProductBillingWrapper
import billing.ReflectionHelper
import billing.SkuBillingWrapper
import callbacks.ResultCallback
import com.moengage.core.internal.data.reports.DataSyncJob
import core.CoreLog
import core.SdkStorage
import crashguard.CrashGuard
import dispatch.ListenerRunnable
import errors.ErrorHandler
import events.EventProperties
import handlers.ResponseHandler
import io.sentry.android.core.B_2
import jobs.JobMeta
import kotlin.jvm.internal.Ref
import logconfig.LogConfig
import logoutput.GlobalLogger
import logwriter.LogWriter
import ml.ModelRunner
import ml.ModelTask
import org.json.JSONObject
import preload.PreloadEntry
import preload.PreloadScope
import preload.PreloadedView
import requests.ApiRequest
import runtime.NetworkClient
import runtime.Transport
import runtime.WorkId
import scheduling.SchedulerRunner
import scheduling.TaskScheduler
import sdk.model.SdkInstance
import shared.AudioReleaseState
import shared.AudioTrackConfig
import shared.JobCompletion
import suggestions.ClickPredictor
import suggestions.FeatureExtractor
import suggestions.PredictionCache
import sync.SyncListener
import sync.SyncLog
import sync.SyncManager
import synclogs.SyncResultLog
import util.CoreUtils
import workconfig.WorkSettings
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.math.abs

internal class FcmTaskRunnableLibraryCopies(
    val taskType: Int,
    val text: Any?,
    val context: Any?,
    val payload: Any?,
    val extra: Any?,
) {

    // Runs a data sync for the given job
    constructor(jobMeta: JobMeta, syncType: String, context: Context, listener: SyncListener) : this(1, syncType, context, jobMeta, listener)

    fun run() {
        when (taskType) {
            1 -> {
                val listener = extra as SyncListener
                val finishedLog = SyncLog.finished
                val jobMeta = payload as JobMeta
                val job = jobMeta.job as DataSyncJob
                val parameters = jobMeta.parameters as JobParameters
                val syncType = text as String
                val context = this.context as Context
                try {
                    GlobalLogger.print(0, null, null, SyncLog.started, 7)
                    val string = parameters.extras.getString("CAN_AUTHENTICATE_REQUEST")
                    // An explicit "CAN_AUTHENTICATE_REQUEST" extra wins. Without it, only an
                    // app-background sync may authenticate.
                    val canAuthenticate = if (string != null) {
                        string.toBoolean()
                    } else {
                        syncType == "SYNC_TYPE_APP_BACKGROUND_SYNC"
                    }
                    val synced = SyncManager.syncData(listener, context, canAuthenticate)
                    GlobalLogger.print(0, null, null, SyncResultLog(synced, 2), 7)
                    // A failed sync schedules a retry with the same authentication flag.
                    if (!synced) {
                        SyncManager.scheduleRetry(jobMeta, context, canAuthenticate)
                    }
                    // Periodic sync types are rescheduled whether or not this run succeeded.
                    if (syncType == "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC"
                        || syncType == "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC") {
                        SyncManager.periodicSync.reschedule(context, syncType)
                    }
                } catch (t: Throwable) {
                    GlobalLogger.print(1, t, null, SyncLog.failed, 4)
                } finally {
                    GlobalLogger.print(0, null, null, finishedLog, 7)
                    // Runs in finally, so the job is always reported complete, whether the sync
                    // succeeded, failed or threw.
                    job.a(JobCompletion(parameters))
                }
            }
            2 -> {
                val audioTrack = this.context as AudioTrack
                val listener = payload as AudioSinkListener?
                val handler = text as Handler?
                val config = extra as AudioTrackConfig?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is notified only if the handler's thread is still alive. A
                    // non-null listener with a null handler would throw here, so callers must pass
                    // both together.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(ListenerRunnable(8, listener, config))
                    }
                    synchronized(AudioReleaseState.lock) {
                        // the shared release executor is shut down once no release is pending
                        if (--AudioReleaseState.pendingReleaseCount == 0) {
                            AudioReleaseState.executor!!.shutdown()
                            AudioReleaseState.executor = null
                        }
                    }
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val viewRef = this.context as Ref.ObjectRef<PreloadedView>
                val url = text as String
                val activity = payload as FragmentActivity
                val countDownLatch = extra as CountDownLatch
                val cachedEntry = PreloadedView.cachedEntry
                val dispatcher = PreloadScope.instance.dispatcher
                if (PreloadedView.cachedEntry != null) {
                    val entry = PreloadedView.cachedEntry!!
                    if (url == entry.key) {
                        val current = PreloadedView.cachedEntry!!
                        val currentTimeMillis = System.currentTimeMillis()
                        // reuse the cached view while it is still fresh
                        if (abs(current.createdAtMillis - currentTimeMillis) < current.maxAgeMillis) {
                            val cachedView = PreloadedView.cachedEntry!!.view
                            viewRef.element = cachedView
                            // The latch is counted down on every path, so a caller waiting on it
                            // is released whether the view is reused or newly built.
                            countDownLatch.countDown()
                            return
                        }
                    }
                }
                // A new view is created when there is no cached entry, the url differs, or the
                // cached entry is too old.
                val view = PreloadedView(activity)
                view.loadStartedAt = System.currentTimeMillis()
                view.isLoaded = false
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).post(com.google.firebase.components.j_2(7, view, url))
                val clock = PreloadedView.clock
                val newEntry = PreloadEntry(url, view, clock, 0L)
                val previous = PreloadedView.cachedEntry
                // The first entry is stored directly. Replacing an existing entry is posted to the
                // main thread instead.
                if (previous == null) {
                    PreloadedView.cachedEntry = newEntry
                } else if (previous != null) {
                    val mainLooper1 = Looper.getMainLooper()
                    Handler(mainLooper1).post(com.google.firebase.components.j_2(8, previous, newEntry))
                }
                viewRef.element = view
                countDownLatch.countDown()
            }
            4 -> {
                val wrapper = this.context as SkuBillingWrapper
                val completionHandler = payload as Runnable
                val skuType = text as BillingItemType
                @Suppress("UNCHECKED_CAST")
                val skuIds = extra as ArrayList<String>
                var client: Any? = null
                // The wrapper's class and the wrapper instance are guarded separately. A failure
                // in getting the client disables only the instance, and the query is still invoked
                // with a null client.
                if (!CrashGuard.isCrashing(SkuBillingWrapper::class.java)) {
                    try {
                        val listenerProxy = Proxy.newProxyInstance(
                            wrapper.listenerClass.classLoader,
                            arrayOf<Class<*>>(wrapper.listenerClass),
                            BillingInvocationHandler(wrapper, completionHandler)
                        )
                        val params = wrapper.paramsFactory.create(skuType, skuIds)
                        val clientClass = wrapper.clientClass
                        val queryMethod = wrapper.queryMethod
                        if (!CrashGuard.isCrashing(wrapper)) {
                            try {
                                client = wrapper.client
                            } catch (t: Throwable) {
                                CrashGuard.handle(wrapper, t)
                            }
                        }
                        ReflectionHelper.invokeMethod(queryMethod, clientClass, client, params, listenerProxy)
                    } catch (t: Throwable) {
                        CrashGuard.handle(SkuBillingWrapper::class.java, t)
                    }
                }
            }
            5 -> {
                val wrapper = this.context as ProductBillingWrapper
                val completionHandler = payload as Runnable
                val productType = text as BillingItemType
                @Suppress("UNCHECKED_CAST")
                val productIds = extra as ArrayList<String>
                var client: Any? = null
                // Same flow as the SKU query, except params may come back null and the completion
                // handler is passed wrapped in an array.
                if (!CrashGuard.isCrashing(ProductBillingWrapper::class.java)) {
                    try {
                        val classLoader = wrapper.listenerClass.classLoader
                        val interfaces = arrayOf<Class<*>>(wrapper.listenerClass)
                        val handlerArgs = arrayOf<Any?>(completionHandler)
                        val listenerProxy = Proxy.newProxyInstance(
                            classLoader,
                            interfaces,
                            BillingInvocationHandler(wrapper, handlerArgs)
                        )
                        val params = wrapper.buildParams(productType, productIds)
                        // A null params result skips the query, with no callback.
                        if (params != null) {
                            val clientClass = wrapper.clientClass
                            val queryMethod = wrapper.queryMethod
                            if (!CrashGuard.isCrashing(wrapper)) {
                                try {
                                    client = wrapper.client
                                } catch (t: Throwable) {
                                    CrashGuard.handle(wrapper, t)
                                }
                            }
                            ReflectionHelper.invokeMethod(queryMethod, clientClass, client, params, listenerProxy)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(ProductBillingWrapper::class.java, t)
                    }
                }
            }
            6 -> {
                val window = this.context as Window
                val view = window.peekDecorView()
                // Nothing is hooked if the window has no decor view yet.
                if (view != null) {
                    window.callback = payload as Window.Callback?
                    val onFirstDraw = text as Runnable
                    val drawListener = io.sentry.android.core.internal.util.d_2(view, onFirstDraw)
                    (extra as B_2).javaClass
                    view.viewTreeObserver.addOnDrawListener(drawListener)
                }
            }
            7 -> {
                val viewData = this.context as JSONObject
                val buttonText = text as String
                val predictor = payload as ClickPredictor
                val pathId = extra as String
                if (!CrashGuard.isCrashing(ClickPredictor::class.java)) {
                    try {
                        // The inner catch swallows ordinary Exceptions from prediction. Only other
                        // Throwables reach CrashGuard and disable ClickPredictor.
                        try {
                            val appName = AppInfo.getAppName(SdkContext.getApplicationContext()).lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData)
                            val textFeature = FeatureExtractor.getTextFeature(buttonText, predictor.screenName, appName)
                            if (denseFeatures != null) {
                                val predictions = ModelRunner.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    val predictedEvent = predictions[0]
                                    PredictionCache.put(pathId, predictedEvent)
                                    // A prediction of "other" is cached but not processed further.
                                    if (predictedEvent != "other") {
                                        val processedEvents = ClickPredictor.processedEvents
                                        FeatureExtractor.processPrediction(predictedEvent, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // a failed prediction is ignored
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(ClickPredictor::class.java, t)
                    }
                }
            }
            8 -> {
                val client = this.context as NetworkClient
                val request = payload as ApiRequest
                val onError = text as ResultCallback
                val onSuccess = extra as ResultCallback
                try {
                    (client.transport as Transport).enqueue(
                        request,
                        ResponseHandler(onSuccess, client, request, 23),
                        ErrorHandler(onError, client, request, 0)
                    )
                } catch (e: IOException) {
                    val message = e.message
                    if (LogConfig.minLevel <= 6) {
                        LogWriter.error("TordanixSDK Network", message, e)
                    }
                    onError.invoke()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val schedulers = this.context as List<TaskScheduler>
                // Every scheduler cancels the work id before scheduling runs again.
                for (scheduler in schedulers) {
                    scheduler.cancel((payload as WorkId).specId)
                }
                SchedulerRunner.schedule(text as WorkSettings, extra as WorkDatabase, schedulers)
            }
        }
    }
}
