/*
 * Wraps one of several unrelated jobs as a Runnable: three untyped slots plus an integer that
 * picks which branch of run executes. The branches schedule an event through a transport backend,
 * deliver an HTTP failure or response, run an operation unless cancelled, start a font provider
 * load, finish a periodic job and notify its listeners, dispatch an API request, or process a
 * bundle and report the outcome. Each branch casts the slots to the types it expects. The code
 * that builds the task therefore decides the behaviour through the type code it supplies.
 */
package tasks2

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import android.os.Bundle

import backend.TransportFactory
import bundles.EventBundle
import callbacks.Callback
import callbacks.ScheduleResult
import emoji.FontConfigHolder
import errors.ParcelableFailure
import errors.SdkException
import events.EventPayload
import events.MessageState
import fonts.FontCallbackWrapper
import fonts.FontProvider
import guard.SchedulerHost
import helpers.FontCallback
import app.support.SupportHelpers
import holders.ApiEntry
import holders.LocaleProvider
import http.Dispatcher
import http.TaskRecord
import http.TaskResult
import io.intercom.android.sdk.helpcenter.search.c_2
import logging.ApiLogger
import login.AttachmentBridge
import login.ExtrasBridge
import login.RequestHolder
import shared.DeferredTask
import app.events2.ApiClient
import work.ApiListener
import work.ApiRequest
import work.ScheduledJob

/**
 * owner, payload and argument are untyped, and each branch of run casts them by position. A
 * taskType paired with the wrong objects fails with ClassCastException when run executes, not when
 * the task is built.
 */
class ScheduledTask(
    val owner: Any?,
    val payload: Any?,
    val argument: Any?,
    val taskType: Int,
) : Runnable {
    /**
     * The callback parameter is not stored; the task keeps store, event and payload under type 0.
     */
    constructor(store: ConfigStore, event: MessageState, callback: c_2, payload: EventPayload) : this(store, event, payload, 0)

    /**
     * Stores the cancel flag, callback and operation under type 4.
     */
    constructor(cancelled: AtomicBoolean, callback: Callback, operation: Function0<*>) : this(cancelled, callback, operation, 4)

    override fun run() {
        // Any taskType outside 0 to 8 runs the last branch.
        when (taskType) {
            0 -> {
                val configStore = owner as ConfigStore
                val messageState = payload as MessageState
                val eventPayload = argument as EventPayload
                try {
                    // Looks up the transport by the event tag. When one is found, the event is
                    // transformed and the result is handed to the scheduler as a DeferredTask.
                    // Exceptions here are only logged, so the code that built the task sees no
                    // error.
                    val transportFactory = configStore.backendRegistry.getBackend(messageState.tag)
                    if (transportFactory == null) {
                        val message = "Transport backend '${messageState.tag}' is not registered"
                        ConfigStore.logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        val processedState = (transportFactory as TransportFactory).processEvent(eventPayload)
                        (configStore.scheduler as SchedulerHost).submit(DeferredTask(configStore, messageState, processedState, 16))
                    }
                } catch (exception: Exception) {
                    ConfigStore.logger.warning("Error scheduling event ${exception.message}")
                }
            }
            1 -> {
                val interceptor = owner as LocaleProvider
                val call = interceptor.target as TaskRecord
                val dispatchFailure = payload as Dispatcher
                val throwable = argument as Throwable
                dispatchFailure.onFailure(call, throwable)
            }
            2 -> {
                val interceptor = owner as LocaleProvider
                val call = interceptor.target as TaskRecord
                val dispatchResponse = payload as Dispatcher
                val result = argument as TaskResult
                // A call cancelled by the time the response arrives is reported as an IOException
                // with the message Canceled, instead of as a response.
                if (call.rawCall.isCanceled()) {
                    dispatchResponse.onFailure(call, IOException("Canceled"))
                } else {
                    dispatchResponse.onResponse(call, result)
                }
            }
            3 -> {
                val callback = payload as Callback
                val operation = argument as Function0<*>
                // When the flag is already set, the operation never runs and the callback gets
                // neither a result nor an error. Otherwise exactly one of onResult or onError is
                // called.
                if (!(owner as AtomicBoolean).get()) {
                    try {
                        callback.onResult(operation.invoke())
                    } catch (throwable: Throwable) {
                        callback.onError(throwable)
                    }
                }
            }
            4 -> {
                val callback = payload as Callback
                val operation = argument as Function0<*>
                // Behaves exactly like type 3.
                if (!(owner as AtomicBoolean).get()) {
                    try {
                        callback.onResult(operation.invoke())
                    } catch (throwable: Throwable) {
                        callback.onError(throwable)
                    }
                }
            }
            5 -> {
                val holder = owner as FontConfigHolder
                val configCompat = payload as FontCallback
                val fontRequestExecutor = argument as ThreadPoolExecutor
                try {
                    // A missing font provider is thrown as a RuntimeException so it reaches the
                    // same catch as load errors.
                    val fontProviderHelper = SupportHelpers.findFontProvider(holder.config)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val provider = fontProviderHelper.provider as FontProvider
                    // The executor is set under the provider's own lock before the load is
                    // started.
                    synchronized(provider.lock) { provider.executor = fontRequestExecutor }
                    fontProviderHelper.provider.load(FontCallbackWrapper(configCompat, fontRequestExecutor))
                } catch (throwable: Throwable) {
                    // On any failure the callback is told first and the executor is then shut
                    // down, so that pool takes no further work.
                    configCompat.onFailed(throwable)
                    fontRequestExecutor.shutdown()
                }
            }
            6 -> {
                val manager = owner as ApiClient
                val future = payload as ScheduleResult
                val periodicWork = argument as ScheduledJob
                // Defaults to true, so if waiting is interrupted or the work threw, the listeners
                // still see reschedule = true.
                var doCallback = true
                try {
                    // get blocks this thread until the future completes.
                    doCallback = future.future.get() as Boolean
                } catch (_: InterruptedException) {
                } catch (_: ExecutionException) {}
                synchronized(manager.lock) {
                    val workSpec = SupportHelpers.toWorkId(periodicWork.spec)
                    val workSpecId = workSpec.tag
                    // The job is removed only if the map still holds this same instance, so a
                    // newer job registered under the same id is left in place.
                    if (manager.findJob(workSpecId) == periodicWork) {
                        manager.removeJob(workSpecId)
                    }
                    ApiLogger.get().debug(ApiClient.TAG, "${ApiClient::class.java.getSimpleName()} $workSpecId executed; reschedule = $doCallback")
                    // Every listener is called while holding manager.lock, so other code needing
                    // that lock waits until all of them return.
                    for (executionListener in manager.listeners as ArrayList<ApiListener>) {
                        executionListener.onExecuted(workSpec, doCallback)
                    }
                }
            }
            7 -> {
                val instance = owner as ApiEntry
                val client = instance.client as ApiClient
                val request = payload as ApiRequest
                val result = argument as EventBundle
                client.dispatch(request, result)
            }
            8 -> {
                val bridge = owner as AttachmentBridge
                val callBack = payload as RequestHolder
                val data = argument as Bundle
                try {
                    // On success, onComplete gets the bundle and a null error. If processing
                    // throws SdkException, it gets a null bundle and the exception instead. Any
                    // other exception propagates out of run.
                    bridge.processBundle(callBack, data)
                    bridge.onComplete(callBack, data, null)
                } catch (exception: SdkException) {
                    bridge.onComplete(callBack, null, exception)
                }
            }
            else -> {
                val dispatcher = owner as ExtrasBridge
                val callBack = payload as RequestHolder
                val data = argument as Bundle
                try {
                    // ParcelableFailure is caught first, and its error type, message and code (as
                    // a string) are passed to onFailure. A plain SdkException passes only its
                    // message, with null type and code.
                    dispatcher.processBundle(callBack, data)
                    dispatcher.onSuccess(callBack, data)
                } catch (exception: ParcelableFailure) {
                    val failure = exception.error
                    dispatcher.onFailure(callBack, failure.errorType, failure.errorMessage(), failure.errorCode.toString())
                } catch (exception: SdkException) {
                    dispatcher.onFailure(callBack, null, exception.message, null)
                }
            }
        }
    }
}
