/*
 * Builds one callback object from a target and a kind, and implements many single-method callback
 * interfaces. The kind is fixed at construction and decides what each entry point does with the
 * stored target. The framework calls whichever interface method applies, and that method casts the
 * target, and often the incoming value, to the type its kind expects. Nothing checks that the kind
 * and the target match. A target of the wrong type fails with ClassCastException only when the
 * method runs. Kinds not named in a branch fall through to that method's else branch.
 */
package app.callbacks

import android.view.View
import android.widget.CompoundButton
import app.account.AccountFormKt
import push.notifications.NotificationSetupTask
import push.notifications.PermissionLogMessage
import app.activity.PermissionResultTask
import app.analytics.AnalyticsCollector
import app.analytics.SessionStats
import app.cache2.ExecutorHolder
import app.decoder.FrameCounters
import app.decoder.PlayerHolder
import app.dispatch4.InstanceAllocator
import app.dispatch4.ObjectFactory
import app.disposables.DisposableResource
import app.eventdata.EventPayload
import app.events.EventSink
import app.extractor.SampleOutput
import app.extractor.SeiUtil
import app.handlers.ResultHandler
import app.layout.LayoutScope
import app.logging.SdkLogger
import app.mapping.MapProducer
import app.media.PlaybackError
import app.media.PlayerListener
import app.media.PlayerMetadata
import app.media.PlayerState
import app.media.TrackInfo
import app.mediatext.TextCues
import app.permission.PermissionLogText
import app.player.ValueListener
import app.reflect.ReflectionHelper
import app.result.ResultCallback
import app.rx.Action
import app.rx.ValueAction
import app.scaling.Scaler
import app.sei.SeiReader
import app.source.LoadEvent
import app.source.LoadEventInfo
import app.tasks.TaskCallback
import app.transform.MapFunction
import app.util2.ListenerEvent
import app.util2.ParsableBuffer
import app.util2.SampleConsumer
import com.moengage.pushbase.internal.activity.PermissionActivity
import com.dordavel.channel.plugin.android.activity.common.powered_by.ChannelPoweredByView
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import com.dordavel.channel.plugin.android.view.toast.SocketErrorToast
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.model.api.Channel
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.HashMap

// kind selects which callback this instance performs on target
class CountryChangeListener(target: Any?, kind: Int) : ObjectFactory, SampleConsumer, Scaler, ResultCallback,
    ValueListener, ValueAction, Action, ChToggleView.OnCheckedValueChangedListener, ListenerEvent, MapFunction {
    /**
     * Each method's when reads this to pick a branch, so an instance is only usable through the
     * branches whose target type matches.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Its expected type depends on kind and on which interface method is called.
     */
    @JvmField
    val target: Any? = target

    /**
     * Keeps only loadInfo and fixes kind 28, so invoke later copies its payload into SessionStats.
     * The collector, event, error and cancel flag are not stored.
     */
    constructor(
        collector: AnalyticsCollector,
        event: LoadEvent,
        loadInfo: LoadEventInfo,
        error: IOException,
        wasCanceled: Boolean
    ) : this(loadInfo, 28)

    /**
     * The collector is dropped; target and kind pass through unchanged.
     */
    constructor(collector: AnalyticsCollector, target: Any?, kind: Int) : this(target, kind)

    /**
     * Fixes kind 29, which invoke handles in its else branch without changing any stats. The time
     * is not stored.
     */
    constructor(collector: AnalyticsCollector, target: Any?, time: Long) : this(target, 29)

    /**
     * Kind 4 posts the value as an EventPayload to an EventSink. Kind 11 hands it to a
     * ResultHandler, and every other kind passes it to a TaskCallback.
     */
    override fun accept(value: Any?) {
        when (this.kind) {
            4 -> {
                val payload = value as EventPayload
                (this.target as EventSink).post(payload)
            }
            11 -> (this.target as ResultHandler).invoke(value)
            else -> (this.target as TaskCallback).invoke(value)
        }
    }

    /**
     * Hands the timestamp, the buffer and the SeiReader's outputs to SeiUtil.consume.
     */
    override fun consume(timeUs: Long, buffer: ParsableBuffer) {
        SeiUtil.consume(timeUs, buffer, (this.target as SeiReader).outputs as Array<SampleOutput>)
    }

    /**
     * The producer's result is cast to HashMap, so a producer returning any other type throws
     * ClassCastException here.
     */
    override fun apply(p0: Any): Any {
        return (this.target as MapProducer).invoke(p0) as HashMap<*, *>
    }

    /**
     * Each kind passes the target view and the value, cast to the type that view takes, to a
     * static helper on that view's class. Kinds other than 5, 7, 14 and 15 go to ChToggleView.
     */
    override fun call(value: Any?) {
        when (this.kind) {
            5 -> ChannelPoweredByView.a(this.target as ChannelPoweredByView, value as Channel)
            7 -> LoungeMediaErrorCardView.b(this.target as LoungeMediaErrorCardView, value as Language)
            14 -> ChTextView.e(this.target as ChTextView, value as Language)
            15 -> SocketErrorToast.a(this.target as View, value as SocketStatus)
            else -> ChToggleView.e(this.target as ChToggleView, value as Language)
        }
    }

    /**
     * Multiplies by the layout density; for example, density 2.5 and value 4 give 10.
     */
    override fun scale(value: Float): Float {
        return (this.target as LayoutScope).density.density * value
    }

    /**
     * Queues the result task first in either case. A grant then initializes the SDK with the
     * activity's extras, while a denial submits a NotificationSetupTask with false. The activity
     * finishes only if nothing before finish() threw; otherwise the outer catch logs the throwable
     * instead.
     */
    override fun onResult(value: Any?) {
        val granted = value as Boolean
        val activity = this.target as PermissionActivity
        try {
            ExecutorHolder.getExecutor().execute(PermissionResultTask(granted))
            if (granted) {
                SdkLogger.logMessage(0, null, null, PermissionLogText(activity, 7), 7)
                val applicationContext = activity.applicationContext
                AccountFormKt.initializeSdk(applicationContext, activity.intent.extras)
            } else {
                SdkLogger.logMessage(0, null, null, PermissionLogText(activity, 8), 7)
                val applicationContext = activity.applicationContext
                val extras = activity.intent.extras
                // A failed submission is logged here, so it does not skip the closing log and
                // finish().
                try {
                    SdkLogger.logMessage(0, null, null, PermissionLogMessage.logSubmitting, 7)
                    ExecutorHolder.getExecutor().submit(NotificationSetupTask(applicationContext, false, extras, 0))
                } catch (th: Throwable) {
                    SdkLogger.logMessage(1, th, null, PermissionLogMessage.logSubmitFailed, 4)
                }
            }
            SdkLogger.logMessage(0, null, null, PermissionLogText(activity, 9), 7)
            activity.finish()
        } catch (th2: Throwable) {
            SdkLogger.logMessage(1, th2, null, PermissionLogText(activity, 10), 4)
        }
    }

    /**
     * Kind 2 calls a no-argument Constructor; every other kind expects a Class and delegates to
     * InstanceAllocator.DEFAULT. Failures in both paths are rethrown as RuntimeException naming
     * the constructor or the type.
     */
    override fun construct(): Any? {
        val value = this.target
        when (this.kind) {
            2 -> {
                val constructor = value as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (instantiationException: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        instantiationException
                    )
                } catch (invocationTargetException: InvocationTargetException) {
                    // Attaches the wrapped cause, so the exception thrown inside the constructor
                    // body is reported rather than the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        invocationTargetException.cause
                    )
                } catch (illegalAccessException: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        illegalAccessException
                    )
                }
            }
            else -> {
                val type = value as Class<*>
                try {
                    return InstanceAllocator.DEFAULT.newInstance(type)
                } catch (exception: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        exception
                    )
                }
            }
        }
    }

    /**
     * Kinds 19 to 23 forward the stored player data to the PlayerListener passed in. Kinds 26 to
     * 28 write into the SessionStats passed in.
     */
    override fun invoke(value: Any?) {
        when (this.kind) {
            19 -> (value as PlayerListener).onStateChanged(this.target as PlayerState)
            20 -> (value as PlayerListener).onTracksChanged(this.target as TrackInfo)
            21 -> (value as PlayerListener).onCues(this.target as TextCues)
            22 -> (value as PlayerListener).onStateChanged((this.target as PlayerHolder).player.state)
            23 -> (value as PlayerListener).onMetadata(this.target as PlayerMetadata)
            26 -> (value as SessionStats).lastError = this.target as PlaybackError
            27 -> {
                val stats = value as SessionStats
                val counters = this.target as FrameCounters
                // Adds this event's counts to the running totals; for example, 5 frames dropped so
                // far plus 2 gives 7.
                stats.totalDroppedFrames += counters.droppedFrames
                stats.totalRenderedFrames += counters.renderedFrames
            }
            28 -> {
                val stats = value as SessionStats
                stats.lastLoadPayload = (this.target as LoadEventInfo).payload
            }
            // nothing to update for this event
            else -> value as SessionStats
        }
    }

    override fun onCheckValueChanged(view: ChToggleView, isChecked: Boolean, fromUser: Boolean) {
        // The stored target must be a CompoundButton listener; the toggle change goes to
        // ChToggleView.f along with it.
        ChToggleView.f(this.target as CompoundButton.OnCheckedChangeListener, view, isChecked, fromUser)
    }

    /**
     * Disposes the target each time this runs.
     */
    override fun run() {
        (this.target as DisposableResource).dispose()
    }
}
