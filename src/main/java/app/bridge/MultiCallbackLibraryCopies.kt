package app.bridge

// Copies of library and SDK code that the minifier merged into MultiCallback: an executor
// shutdown, work and media item mappers, Firebase's message encoding, library version extractor
// and deferred handler, Channel.io's repository combiners, reactions, alarm, web view insets and
// boolean state (apply 18, combineRepos, createLoungeChats, call, onApplyWindowInsets, updated),
// Compose's text selection adjustment (measureSpan), a text holder, the Facebook SDK's feature
// manager callbacks (onConsentChanged) and Channel.io's bundled Glide decoder (decodeBitmap).
// Nothing in the project constructs MultiCallback with these kinds; they reach the libraries' and
// SDKs' internals, so this file stays out of the build. The class stands here as it stood; the
// project's web view geolocation permission result (logGeoPermission) stays in MultiCallback.kt.

import adjust.SelectionHelpers
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog
import com.dordavel.channel.plugin.android.activity.webview.ChWebViewActivity
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.LoungeChatsRepo
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Reaction
import com.dordavel.channel.plugin.android.store.callback.StateCallback
import com.dordavel.channel.plugin.android.store.state.BooleanState
import com.dordavel.channel.plugin.android.util.AlarmCenter
import decode.DecodeException
import events.EventHandler
import executors.ExecutorCloser
import features.EventBindingsFeature
import features.FlagFeature
import features.ListedFeature
import functions.Operation
import guard.CrashShield
import insets.InsetsListener
import insets.WindowInsetsState
import java.io.IOException
import java.util.concurrent.ExecutorService
import layout.SelectionLayout
import media.ImageDataException
import media.MediaEntry
import monitoring.MonitorFeature
import pipeline.Mapper
import pipeline.Sink
import reactive.ActionCallback
import reactive.PairFunction
import reactive.TripleFunction
import result.ResultCallback
import analytics.AnalyticsLogger
import sandbox.TriggerRegistration
import sdk.SdkConfig
import selectable.SelectableInfo
import selection.Anchor
import selection.CrossStatus
import selection.ResizeDefaults
import selection.Selection
import selection.SelectionAdjustment
import settings.AppSettingsManager
import settings.FeatureCallback
import settings.SettingsUtils
import source.SourceToken
import textlayout.ErrorEventHolder
import textutil.TextOffsets
import timber.log.Timber
import views.TextHolder
import views.TextHolderView
import work.WorkItem

/**
 * Single callback object whose behaviour is chosen by [kind].
 */
class MultiCallback(@JvmField val kind: Int) :
    Mapper,
    FeatureCallback,
    EventHandler,
    LibraryVersionComponent.VersionExtractor<Context>,
    Deferred.DeferredHandler<Any?>,
    ExecutorCloser,
    Operation,
    InsetsListener,
    PairFunction,
    TripleFunction,
    StateCallback<Any?>,
    ActionCallback,
    SelectionAdjustment,
    Sink,
    ResultCallback {

    constructor(token: SourceToken) : this(29)

    override fun shutdown2(o: Any?) {
        val es = o as ExecutorService
        es.shutdown()
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            13 -> {
                val item = o as WorkItem
                item.javaClass.simpleName
            }

            14 -> (o as MediaEntry).value
            17 -> (o as MessagingClientEventExtension).toByteArray()
            18 -> ReactionsDialog.g(o as Reaction)
            else -> ((o as TextHolder) as TextHolderView).textView.text
        }
    }

    override fun combineRepos(o: Any?, o1: Any?, o2: Any?): Any? {
        return Api.g(
            o as LoungeRepo,
            o1 as UserChatsRepo,
            o2 as UserChatRepo
        )
    }

    override fun createLoungeChats(o: Any?, o1: Any?): Any? {
        return when (kind) {
            20 -> {
                LoungeChatsRepo(
                    o as LoungeRepo,
                    o1 as UserChatsRepo
                )
            }

            else -> {
                Api.f(
                    o as LoungeRepo,
                    o1 as UserChatsRepo
                )
            }
        }
    }

    override fun call(o: Any?) {
        AlarmCenter.a(o as Int)
    }

    override fun measureSpan(layout: SelectionLayout): Selection? {
        when (kind) {
            26 -> {
                val info = layout.currentInfo as SelectableInfo
                return Selection(
                    info.anchorFor(info.startOffset), info.anchorFor(info.endOffset),
                    layout.crossStatus() == CrossStatus.CROSSED
                )
            }

            else -> {
                // The drag update starts from the previous selection; with none yet, the span is
                // rebuilt from the default boundary instead of from handle anchors.
                var cachedSpan = layout.previousSelection as Selection?
                if (cachedSpan == null) {
                    cachedSpan = SelectionHelpers.adjustFromBoundary(layout, ResizeDefaults.defaultBoundary)
                } else {
                    val info = layout.currentInfo as SelectableInfo
                    val shouldReverseLayout = layout.isStartHandle
                    var layoutMargin = cachedSpan.end
                    var firstLayoutMargin = cachedSpan.start
                    val startOffset: Anchor
                    val endOffset: Anchor
                    // Only the dragged handle's anchor is recomputed.
                    if (shouldReverseLayout) {
                        startOffset = SelectionHelpers.updateAnchor(layout, info, firstLayoutMargin)
                        endOffset = layoutMargin
                        layoutMargin = firstLayoutMargin
                        firstLayoutMargin = startOffset
                    } else {
                        // For the end handle the re-anchored end serves as both the candidate
                        // start and the end passed to the new Selection, so the comparison below
                        // tests whether the end moved.
                        startOffset = SelectionHelpers.updateAnchor(layout, info, layoutMargin)
                        endOffset = startOffset
                    }
                    // If the re-anchored point equals the margin it was compared against, the
                    // handle did not move and the cached span is returned unchanged.
                    if (startOffset != layoutMargin) {
                        // A collapsed cross status still counts as crossed when the start anchor
                        // lies past the end anchor, e.g. start offset 7 and end offset 3.
                        val isCrossed = layout.crossStatus() == CrossStatus.CROSSED ||
                            (layout.crossStatus() == CrossStatus.COLLAPSED && firstLayoutMargin.offset > endOffset.offset)
                        cachedSpan = Selection(firstLayoutMargin, endOffset, isCrossed)
                        val currentInfo = layout.currentInfo as SelectableInfo
                        val startAnchor = cachedSpan.start
                        val startId = startAnchor.selectableId
                        val endAnchor = cachedSpan.end
                        // A collapsed selection, or one spanning exactly the whole text, is widened by one character.
                        val collapsedAtEdge = if (startId == endAnchor.selectableId) {
                            startAnchor.offset == endAnchor.offset
                        } else {
                            val crossed = cachedSpan.handlesCrossed
                            (if (crossed) startAnchor else endAnchor).offset == 0 &&
                                (currentInfo.layoutResult as ErrorEventHolder).inputPart.value.text.length ==
                                (if (crossed) endAnchor else startAnchor).offset
                        }
                        if (collapsedAtEdge) {
                            val text = (currentInfo.layoutResult as ErrorEventHolder).inputPart.value.text
                            val previous = layout.previousSelection as Selection?
                            if (previous != null && text.length != 0) {
                                val currentText = (currentInfo.layoutResult as ErrorEventHolder).inputPart.value.text
                                val textLength = currentText.length
                                var crossed = false
                                val isStartHandle = layout.isStartHandle
                                val newStartHighlightCursorIndex = currentInfo.startOffset
                                // At offset 0 the only way to widen is forward, so the moved
                                // handle goes to the next character boundary; a moved start handle
                                // then counts as crossed.
                                if (newStartHighlightCursorIndex == 0) {
                                    val s = TextOffsets.nextCharOffset(0, currentText)
                                    // The last argument tells copyWith which end to replace: 2 for
                                    // the start anchor, 1 for the end anchor. The unchanged side
                                    // is passed as null.
                                    cachedSpan = if (isStartHandle) Selection.copyWith(
                                        cachedSpan,
                                        SelectionHelpers.anchorAtOffset(cachedSpan.start, currentInfo, s),
                                        null,
                                        true,
                                        2
                                    ) else Selection.copyWith(
                                        cachedSpan,
                                        null,
                                        SelectionHelpers.anchorAtOffset(cachedSpan.end, currentInfo, s),
                                        false, 1
                                    )
                                } else if (newStartHighlightCursorIndex == textLength) {
                                    val v = TextOffsets.previousCharOffset(textLength, currentText)
                                    cachedSpan = if (isStartHandle) Selection.copyWith(
                                        cachedSpan,
                                        SelectionHelpers.anchorAtOffset(cachedSpan.start, currentInfo, v),
                                        null,
                                        false,
                                        2
                                    ) else Selection.copyWith(
                                        cachedSpan,
                                        null,
                                        SelectionHelpers.anchorAtOffset(cachedSpan.end, currentInfo, v),
                                        true, 1
                                    )
                                } else {
                                    // In the middle of the text the previous selection's crossed
                                    // state decides the direction.
                                    if (previous.handlesCrossed) {
                                        crossed = true
                                    }
                                    // The start handle moves back and the end handle moves
                                    // forward, unless the selection was crossed, which reverses
                                    // both. E.g. an uncrossed start handle at 5 moves to the
                                    // character boundary before 5.
                                    val v = if (isStartHandle xor crossed) {
                                        TextOffsets.previousCharOffset(newStartHighlightCursorIndex, currentText)
                                    } else {
                                        TextOffsets.nextCharOffset(newStartHighlightCursorIndex, currentText)
                                    }
                                    cachedSpan = if (isStartHandle) Selection.copyWith(
                                        cachedSpan,
                                        SelectionHelpers.anchorAtOffset(cachedSpan.start, currentInfo, v),
                                        null,
                                        crossed,
                                        2
                                    ) else Selection.copyWith(
                                        cachedSpan,
                                        null,
                                        SelectionHelpers.anchorAtOffset(cachedSpan.end, currentInfo, v),
                                        crossed, 1
                                    )
                                }
                            }
                        }
                    }
                }
                return cachedSpan
            }
        }
    }

    override fun logGeoPermission(o: Any?) {
        val map = o as Map<*, *>
        val fineLocation = map["android.permission.ACCESS_FINE_LOCATION"]
        // Either fine or coarse location being granted counts as granted; a missing key or any
        // value other than true counts as denied.
        if (!(fineLocation == true || map["android.permission.ACCESS_COARSE_LOCATION"] == true)) {
            Timber.i("Geo Permission denied in webview")
        } else {
            Timber.i("Geo Permission granted in webview")
        }
    }

    override fun extract(o: Context): String {
        return FirebaseCommonRegistrar.d(o)
    }

    override fun handle(provider: Provider<Any?>) {}

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        return ChWebViewActivity.applyWindowInsets(view, insets)
    }

    override fun updated(o: Any?, o1: Any?): Boolean {
        return BooleanState.a(o as Boolean, o1 as Boolean)
    }

    override fun invoke(o: Any?) {
        // Every kind accepts the state without acting on it.
        o as ErrorState2
    }

    override fun onConsentChanged(z: Boolean) {
        when (kind) {
            // Each feature branch is guarded by CrashShield: a class already marked as crashing is
            // skipped, and any throwable is handed to handleThrowable rather than propagated.
            7 -> if (z) {
                val feature = EventBindingsFeature.instance
                if (!CrashShield.isCrashing(EventBindingsFeature::class.java)) {
                    try {
                        // Bindings are only parsed while the feature is still disabled, so
                        // repeated consent callbacks do not reload them.
                        if (!EventBindingsFeature.enabled) {
                            val instance = EventBindingsFeature.instance
                            if (!CrashShield.isCrashing(instance)) {
                                try {
                                    val settings = AppSettingsManager.getAppSettings(SdkConfig.getApplicationId(), false)
                                    if (settings != null) {
                                        val eventBindings = settings.eventBindings
                                        val crashing = CrashShield.isCrashing(instance)
                                        var events: HashSet<String>? = null
                                        if (!crashing) {
                                            try {
                                                var parsed: HashSet<String>?
                                                try {
                                                    // A parse failure or a null result becomes an empty
                                                    // set, so a bad settings payload just leaves the
                                                    // feature disabled.
                                                    parsed = SettingsUtils.jsonArrayToSet(eventBindings)
                                                    if (parsed == null) {
                                                        parsed = HashSet()
                                                    }
                                                } catch (e: Exception) {
                                                    parsed = HashSet()
                                                }
                                                events = parsed
                                            } catch (th: Throwable) {
                                                CrashShield.handleThrowable(instance, th)
                                            }
                                        }
                                        // This runs only when settings exist; events stays null if
                                        // the instance was marked as crashing or parsing threw.
                                        EventBindingsFeature.events = events
                                    }
                                } catch (th: Throwable) {
                                    CrashShield.handleThrowable(instance, th)
                                }
                            }
                            // The feature is enabled only when at least one event binding was
                            // loaded.
                            EventBindingsFeature.enabled = !EventBindingsFeature.events.isEmpty()
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(EventBindingsFeature::class.java, th)
                    }
                }
            }

            8 -> if (z) {
                val feature = FlagFeature.instance
                if (!CrashShield.isCrashing(FlagFeature::class.java)) {
                    try {
                        FlagFeature.enabled = true
                        FlagFeature.instance.load()
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(FlagFeature::class.java, th)
                    }
                }
            }

            9 -> if (z) {
                val feature = ListedFeature.instance
                if (!CrashShield.isCrashing(ListedFeature::class.java)) {
                    try {
                        ListedFeature.instance.load()
                        // The feature is enabled only after load() yields at least one entry.
                        if (!ListedFeature.entries.isEmpty()) {
                            ListedFeature.enabled = true
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(ListedFeature::class.java, th)
                    }
                }
            }

            10 -> if (z) {
                val feature = TriggerRegistration.instance
                if (!CrashShield.isCrashing(TriggerRegistration::class.java)) {
                    try {
                        TriggerRegistration.enabled = true
                        val applicationContext = SdkConfig.getApplicationContext()
                        TriggerRegistration.logger = AnalyticsLogger(applicationContext)
                        // The trigger URL is built from the configured domain, so the domain must
                        // be set before consent arrives.
                        TriggerRegistration.triggerUrl = "https://www." + SdkConfig.domain + "/privacy_sandbox/mobile/register/trigger"
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(TriggerRegistration::class.java, th)
                    }
                }
            }

            else -> if (z) {
                val feature = MonitorFeature.instance
                if (!CrashShield.isCrashing(MonitorFeature::class.java)) {
                    try {
                        MonitorFeature.enabled = true
                        MonitorFeature.instance.start()
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(MonitorFeature::class.java, th)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(DecodeException::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap {
            return try {
                // Glide decode failures are wrapped as DecodeException. An image-data failure also
                // records both the array size and the requested length, which can differ.
                io.channel.com.bumptech.glide.e_2.r(data, length)
            } catch (e: ImageDataException) {
                throw DecodeException(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.size + ", input length = " + length + ")",
                    e,
                )
            } catch (e: IOException) {
                throw DecodeException(e)
            }
        }
    }
}
