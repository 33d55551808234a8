package app.playback

// Copies of library internals that the minifier merged into CurrencyState: the base of ExoPlayer's
// player wrapper, Lottie's keyframes, kotlin-reflect's annotations and types, Play measurement,
// an event pool and listener registry, and the consent SDK's legacy consent history mapping.
// Nothing in the project calls them; they reach the libraries' non-public parts, so this file stays
// out of the build. The class is kept as it stood, renamed.

import android.content.Context
import android.content.res.TypedArray
import animation.KeyframeSource
import app.settings.ConsentOrigin
import app.settings.LegacyConsent
import app.settings.PredefinedUIHistoryEntry
import app.settings.PredefinedUIServiceConsent
import app.ui.support.SheetFragmentBase
import app.util2.TimeUtil
import com.google.android.gms.common.internal.Preconditions
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.a_2
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import descriptors.Annotated
import descriptors.Annotations
import events.Listener
import events.OnceListener
import keyframes.Keyframe
import measurement.AppMeasurement
import measurement.CallbackHolder
import measurement.Diagnostics
import measurement.WorkerScheduler
import media.Player
import media.Window
import metadata.Metadata
import player.PlayerHolder
import pool.PooledEvent
import runtime.ComposerUtils
import session.SessionOptions
import support.StateContainer
import time.DateTime
import types.KotlinType
import typing.TypeWrapper
import ui.LoyaltyScreenState
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Each instance stores one kind of state in payload, selected by kind, and every method casts
 * payload to the type it expects. Calling a method meant for another kind throws
 * ClassCastException.
 */
internal abstract class CurrencyStateLibraryCopies : Annotated,
    Player,
    SheetFragmentBase,
    CallbackHolder,
    KeyframeSource,
    TypeWrapper {

    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    constructor(initialState: Any?, kind: Int) {
        this.kind = kind
        payload = initialState
    }

    constructor(measurement: AppMeasurement) {
        kind = 12
        Preconditions.checkNotNull(measurement)
        payload = measurement
    }

    constructor(settings: UsercentricsSettings) {
        kind = 1
        payload = settings
    }

    /**
     * throwAnnotationNull always throws, but it returns Unit, so the NullPointerException below is
     * what ends this branch for the compiler. It is never reached at runtime.
     */
    constructor(annotations: Annotations?) {
        kind = 5
        if (annotations == null) {
            throwAnnotationNull(0)
            throw NullPointerException()
        }
        payload = annotations
    }

    /**
     * The throw after throwReceiverNull only ends the branch for the compiler. The helper itself
     * always throws IllegalArgumentException first.
     */
    constructor(receiverType: KotlinType?) {
        kind = 16
        if (receiverType == null) {
            throwReceiverNull(0)
            throw NullPointerException()
        }
        payload = receiverType
    }

    /**
     * Kind 8 leaves payload null, and any kind not listed gets a fresh BasketPageFragmentBase.
     * Kinds that need a supplied value, such as 13's list, must use the (initialState, kind)
     * constructor instead.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> payload = ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>()
            3 -> payload = ComposerUtils.stateOf(false)
            6 -> payload = Window()
            7 -> payload = StateContainer()
            8 -> {
            }
            9 -> payload = ArrayDeque<PooledEvent>(20)
            else -> payload = BasketPageFragmentBase()
        }
    }

    abstract fun restoreSnapshot(): Any

    /**
     * The queue holds at most 20 events. Further events are dropped silently rather than evicting
     * older ones.
     */
    open fun enqueueEvent(event: PooledEvent) {
        val queue = payload as ArrayDeque<PooledEvent>
        if (queue.size < 20) {
            queue.offer(event)
        }
    }

    override val items: List<Keyframe>
        get() = payload as List<Keyframe>

    /**
     * A single static keyframe counts as no content, the same as an empty list.
     */
    override fun hasNoContent(): Boolean {
        val list = payload as List<Keyframe>
        return list.isEmpty() || (list.size == 1 && list[0].isStatic())
    }

    abstract fun deserialize(bytes: a_2): Any

    abstract fun seekInternal(position: Int, contentPositionMs: Long, isRepeatingCurrentItem: Boolean)

    /**
     * All three must hold: state 3, playWhenReady, and suppression reason 0.
     */
    open fun isReadyToPlay(): Boolean {
        val player = this as PlayerHolder
        if (player.getPlaybackState() != 3) return false
        if (!player.getPlayWhenReady()) return false
        player.verifyApplicationThread()
        return player.playbackInfo.playbackSuppressionReason == 0
    }

    /**
     * For an empty timeline this returns the sentinel -9223372036854775807L, which
     * seekWithinWindow treats as an unknown duration.
     */
    open fun getDurationUs(): Long {
        val player = this as PlayerHolder
        val timeline = player.getCurrentTimeline()
        return if (timeline.isEmpty()) {
            -9223372036854775807L
        } else {
            TimeUtil.usToMs(
                timeline.getWindow(
                    player.getCurrentWindowIndexInternal(),
                    payload as Window,
                    0L,
                ).durationUs,
            )
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseResponse(input: ByteString): a_2

    open fun isTrackEnabled(trackIndex: Int): Boolean {
        val player = this as PlayerHolder
        player.verifyApplicationThread()
        return player.availableCommands.flags.values.get(trackIndex)
    }

    /**
     * Alpha is clamped to [0, 1], scaled to 0..255 and written into the top byte. The low 24 color
     * bits are kept. Example: 0.5 gives 127, so 0x7F000000 is ORed with the RGB; 1.0 gives 255 shl
     * 24, a negative Int that is still a valid ARGB value.
     */
    open fun setAlpha(alpha: Float): CurrencyState {
        val alphaInt = (Math.min(1.0f, Math.max(0.0f, alpha)) * 255.0f).toInt() shl 24
        val config = payload as BasketPageFragmentBase
        config.highlightColor = alphaInt or (config.highlightColor and 0xFFFFFF)
        return asBuilder()
    }

    /**
     * An attribute is applied only when hasValue reports it is present, so absent attributes keep
     * the current config values. A rejected value throws after the earlier attributes have already
     * been written to config.
     */
    open fun applyAttributes(attrs: TypedArray): CurrencyState {
        with(attrs) {
            val hasClipToChildren = hasValue(3)
            val config = payload as BasketPageFragmentBase
            if (hasClipToChildren) {
                config.clipToChildren = getBoolean(3, config.clipToChildren)
            }
            if (hasValue(0)) {
                config.autoStart = getBoolean(0, config.autoStart)
            }
            // Example: the default 0.3 gives (0.3 * 255).toInt() = 76, which becomes the top byte
            // 0x4C.
            if (hasValue(1)) {
                // The base alpha replaces the top byte of the base color.
                config.baseColor = ((Math.min(1.0f, Math.max(0.0f, getFloat(1, 0.3f))) * 255.0f).toInt() shl 24) or
                    (config.baseColor and 0xFFFFFF)
            }
            if (hasValue(11)) {
                setAlpha(getFloat(11, 1.0f))
            }
            if (hasValue(7)) {
                setDuration(getInt(7, config.animationDuration.toInt()).toLong())
            }
            if (hasValue(14)) {
                config.repeatCount = getInt(14, config.repeatCount)
            }
            if (hasValue(15)) {
                setRepeatDelay(getInt(15, config.repeatDelay.toInt()).toLong())
            }
            if (hasValue(16)) {
                config.repeatMode = getInt(16, config.repeatMode)
            }
            if (hasValue(5)) {
                // Unknown directions fall back to 0.
                config.direction = when (getInt(5, config.direction)) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> 0
                }
            }
            if (hasValue(17)) {
                // Any shape other than 1 is stored as 0.
                config.shape = if (getInt(17, config.shape) != 1) 0 else 1
            }
            if (hasValue(6)) {
                val dropoff = getFloat(6, config.dropoff)
                if (dropoff < 0.0f) {
                    throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
                }
                config.dropoff = dropoff
            }
            if (hasValue(9)) {
                val fixedWidth = getDimensionPixelSize(9, config.fixedWidth)
                require(fixedWidth >= 0) { "Given invalid width: $fixedWidth" }
                config.fixedWidth = fixedWidth
            }
            if (hasValue(8)) {
                val fixedHeight = getDimensionPixelSize(8, config.fixedHeight)
                require(fixedHeight >= 0) { "Given invalid height: $fixedHeight" }
                config.fixedHeight = fixedHeight
            }
            if (hasValue(13)) {
                setIntensity(getFloat(13, config.intensity))
            }
            if (hasValue(19)) {
                val widthRatio = getFloat(19, config.widthRatio)
                if (widthRatio < 0.0f) {
                    throw IllegalArgumentException("Given invalid width ratio: $widthRatio")
                }
                config.widthRatio = widthRatio
            }
            if (hasValue(10)) {
                val heightRatio = getFloat(10, config.heightRatio)
                if (heightRatio < 0.0f) {
                    throw IllegalArgumentException("Given invalid height ratio: $heightRatio")
                }
                config.heightRatio = heightRatio
            }
            if (hasValue(18)) {
                config.tilt = getFloat(18, config.tilt)
            }
        }
        return asBuilder()
    }

    override fun getWindowInfo(): WorkerScheduler {
        throw NullPointerException()
    }

    abstract fun createSnapshot(): Any

    /**
     * With no timeline, or while an ad plays, only the pending state is cleared. A window index
     * equal to the current one is reseeked with isRepeatingCurrentItem set to true.
     */
    open fun seekToNextWindow() {
        val player = this as PlayerHolder
        if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
            clearPending()
            return
        }
        val nextWindowIndex = run {
            val timeline = player.getCurrentTimeline()
            if (timeline.isEmpty()) -1
            else {
                val windowIndex = player.getCurrentWindowIndexInternal()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                // Repeat-one (1) is treated as off when stepping between windows.
                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                timeline.getPreviousWindowIndex(windowIndex, effectiveRepeatMode, player.shuffleModeEnabled)
            }
        }
        val hasNextWindow = nextWindowIndex != -1
        if (hasNextWindow() && !isDynamicWindow()) {
            if (hasNextWindow) {
                val resolvedIndex = run {
                    val timeline = player.getCurrentTimeline()
                    if (timeline.isEmpty()) -1
                    else {
                        val windowIndex = player.getCurrentWindowIndexInternal()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        timeline.getPreviousWindowIndex(windowIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                    }
                }
                if (resolvedIndex == -1) clearPending()
                else if (resolvedIndex == player.getCurrentWindowIndexInternal()) seekInternal(player.getCurrentWindowIndexInternal(), -9223372036854775807L, true)
                else seekInternal(resolvedIndex, -9223372036854775807L, false)
            } else clearPending()
            return
        }
        // The adjacent window is used only while the position is at or below
        // maxSeekToPreviousPositionMs. Past that, or with no adjacent window, the current window
        // restarts at 0.
        if (hasNextWindow) {
            val currentPosition = player.getCurrentPosition()
            player.verifyApplicationThread()
            if (currentPosition <= player.maxSeekToPreviousPositionMs) {
                val resolvedIndex = run {
                    val timeline = player.getCurrentTimeline()
                    if (timeline.isEmpty()) -1
                    else {
                        val windowIndex = player.getCurrentWindowIndexInternal()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        timeline.getPreviousWindowIndex(windowIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                    }
                }
                if (resolvedIndex == -1) clearPending()
                else if (resolvedIndex == player.getCurrentWindowIndexInternal()) seekInternal(player.getCurrentWindowIndexInternal(), -9223372036854775807L, true)
                else seekInternal(resolvedIndex, -9223372036854775807L, false)
                return
            }
        }
        seekInternal(player.getCurrentWindowIndexInternal(), 0L, false)
    }

    /**
     * Only the first match is removed. A OnceListener also matches the listener it wraps, so a
     * listener added with addListenerOnce can be removed by its original reference. An emptied
     * queue stays in the map.
     */
    open fun unregisterListener(event: String, listener: Listener) {
        val listeners = payload as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>
        val entry = listeners[event] ?: return
        val iterator = entry.iterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            val shouldRemove = if (listener == current) true else (current is OnceListener && listener == current.listener)
            if (shouldRemove) {
                iterator.remove()
                return
            }
        }
    }

    open fun propagateUpdate() {
        val scheduler = (payload as AppMeasurement).scheduler
        AppMeasurement.ensureInitialized(scheduler)
        scheduler.propagateUpdate()
    }

    override val context: Context
        get() = throw NullPointerException()

    override fun getOptions(): Diagnostics {
        throw NullPointerException()
    }

    override fun getEventSink(): SessionOptions {
        throw NullPointerException()
    }

    override val metadata: Metadata
        get() = throw NullPointerException()

    /**
     * The target is the current position plus seekBackMs, clamped to [0, duration] when the
     * duration is known. During an ad, the ad's own duration is the bound. Example: at 5000 with
     * -8000 the seek goes to 0; at 55000 with +10000 and a duration of 60000 it goes to 60000.
     */
    open fun seekWithinWindow(targetTimeMs: Int, seekBackMs: Long) {
        val player = this as PlayerHolder
        val duration = player.getCurrentPosition() + seekBackMs
        player.verifyApplicationThread()
        val durationMs = if (player.isPlayingAd()) {
            val state = player.playbackInfo
            val periodId = state.periodId
            val periodUid = periodId.periodUid
            val timeline = state.timeline
            val period = player.period
            timeline.getPeriodByUid(periodUid, period)
            TimeUtil.usToMs(period.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup))
        } else {
            player.getDurationUs()
        }
        val durationMs2 = if (durationMs != -9223372036854775807L) Math.min(duration, durationMs) else duration
        val seekPosition = Math.max(durationMs2, 0L)
        val windowIndex = player.getCurrentWindowIndexInternal()
        seekInternal(windowIndex, seekPosition, false)
    }

    /**
     * If two threads create a queue for the same event at once, putIfAbsent lets one win and the
     * other adopts the winner's queue, so no listener is lost. Duplicates are allowed, and a
     * listener added twice is called twice.
     */
    open fun registerListener(event: String, listener: Listener) {
        val listeners = payload as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>
        var entry = listeners[event]
        if (entry == null) {
            entry = ConcurrentLinkedQueue<Listener>()
            val existing = listeners.putIfAbsent(event, entry)
            if (existing != null) entry = existing
        }
        entry.add(listener)
    }

    @Throws(GeneralSecurityException::class)
    abstract fun applyConfig(config: a_2)

    abstract fun asBuilder(): CurrencyState

    abstract fun setSource(source: Any)

    abstract fun handleEvent(event: LoyaltyScreenState)

    open fun setRepeatDelay(repeatDelay: Long): CurrencyState {
        require(repeatDelay >= 0) { "Given a negative repeat delay: $repeatDelay" }
        (payload as BasketPageFragmentBase).repeatDelay = repeatDelay
        return asBuilder()
    }

    abstract fun reset()

    open fun addListenerOnce(event: String, listener: Listener) {
        val wrapper = OnceListener(this, event, listener)
        registerListener(event, wrapper)
    }

    override val annotations: Annotations
        get() {
            val annotations = payload as Annotations?
            if (annotations == null) {
                throwAnnotationNull(1)
                throw NullPointerException()
            }
            return annotations
        }

    override val type: KotlinType
        get() {
            val type = payload as KotlinType?
            if (type == null) {
                throwReceiverNull(1)
                throw NullPointerException()
            }
            return type
        }

    /**
     * Value 0 builds the "parameter must not be null" message with three arguments and throws
     * IllegalArgumentException. Values 1 and 2 build the "method must not return null" message
     * with two arguments and throw IllegalStateException.
     */
    companion object {
        @JvmStatic
        fun throwReceiverNull(value: Int) {
            val extra = when (value) {
                1 -> 2
                2 -> 2
                else -> 3
            }
            val format = when (value) {
                1 -> "@NotNull method %s.%s must not return null"
                2 -> "@NotNull method %s.%s must not return null"
                else -> "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            }
            val args = arrayOfNulls<Any>(extra)
            if (value == 1 || value == 2) {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            } else {
                args[0] = "receiverType"
            }
            when (value) {
                1 -> args[1] = "getType"
                2 -> args[1] = "getOriginal"
                else -> args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (value != 1 && value != 2) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            val exception = if (value == 1 || value == 2) IllegalStateException(message) else IllegalArgumentException(message)
            throw exception
        }

        /**
         * Value 1 reports a null return from getAnnotations as IllegalStateException. Any other
         * value reports a null constructor argument as IllegalArgumentException.
         */
        @JvmStatic
        fun throwAnnotationNull(value: Int) {
            val extra = if (value == 1) 2 else 3
            val format = if (value == 1) "@NotNull method %s.%s must not return null" else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            val args = arrayOfNulls<Any>(extra)
            if (value == 1) {
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[0] = "annotations"
            }
            if (value == 1) {
                args[1] = "getAnnotations"
            } else {
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (value != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            val exception = if (value == 1) IllegalStateException(message) else IllegalArgumentException(message)
            throw exception
        }
    }

    /**
     * Label choice by status and origin: granted implicit uses K0, denied implicit uses J0, denied
     * explicit uses U, and every other case uses f0. An empty history yields an empty entry list.
     */
    open fun mapLegacyConsent(legacyConsent: LegacyConsent): PredefinedUIServiceConsent {
        val history = legacyConsent.history.map { entry ->
            val status = entry.status
            val label = (payload as UsercentricsSettings).a_4
            val category = entry.type

            val description = if (status && category == ConsentOrigin.IMPLICIT) label.K0
                            else if (!status && category == ConsentOrigin.IMPLICIT) label.J0
                            else if (!status && category == ConsentOrigin.EXPLICIT) label.U
                            else label.f0
            val dateTime = DateTime(entry.timestamp)
            val formattedTimestamp = DateTime.dateFormat.value.format(dateTime.calendar.time)
            PredefinedUIHistoryEntry(status, description, formattedTimestamp)
        }
        return PredefinedUIServiceConsent(history, legacyConsent.status)
    }

    /**
     * If there is no adjacent window, the current window is reseeked only when hasNextWindow() and
     * isDynamic() both hold. Otherwise only the pending state is cleared.
     */
    open fun seekToPreviousWindow() {
        val player = this as PlayerHolder
        if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
            clearPending()
            return
        }
        val nextIndex = run {
            val timeline = player.getCurrentTimeline()
            if (timeline.isEmpty()) -1
            else {
                val windowIndex = player.getCurrentWindowIndexInternal()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                // Repeat-one (1) is treated as off when stepping between windows.
                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                timeline.getNextWindowIndex(windowIndex, effectiveRepeatMode, player.shuffleModeEnabled)
            }
        }
        val hasNextWindow = nextIndex != -1
        if (hasNextWindow) {
            val targetIndex = run {
                val timeline = player.getCurrentTimeline()
                if (timeline.isEmpty()) -1
                else {
                    val windowIndex = player.getCurrentWindowIndexInternal()
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    timeline.getNextWindowIndex(windowIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                }
            }
            if (targetIndex == -1) clearPending()
            else if (targetIndex == player.getCurrentWindowIndexInternal()) seekInternal(player.getCurrentWindowIndexInternal(), -9223372036854775807L, true)
            else seekInternal(targetIndex, -9223372036854775807L, false)
            return
        }
        if (hasNextWindow() && isDynamic()) {
            seekInternal(player.getCurrentWindowIndexInternal(), -9223372036854775807L, false)
        } else clearPending()
    }

    open fun isDynamic(): Boolean {
        val player = this as PlayerHolder
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(
            player.getCurrentWindowIndexInternal(),
            payload as Window,
            0L,
        ).isDynamic
    }

    open fun setIntensity(intensity: Float): CurrencyState {
        if (intensity < 0.0f) {
            throw IllegalArgumentException("Given invalid intensity value: $intensity")
        }
        (payload as BasketPageFragmentBase).intensity = intensity
        return asBuilder()
    }

    open fun seekToPosition(positionMs: Long) {
        seekTo(getCurrentMediaItemIndex(), positionMs)
    }

    open fun hasNextWindow(): Boolean {
        val player = this as PlayerHolder
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(
            player.getCurrentWindowIndexInternal(),
            payload as Window,
            0L,
        ).isLive()
    }

    /**
     * Only kind 13 overrides toString, and it prints its list, for example "values=[a, b]". An
     * empty list prints as the empty string.
     */
    override fun toString(): String {
        if (this.kind != 13) return super.toString()
        return StringBuilder()
            .apply {
                val values = payload as List<*>
                if (values.isNotEmpty()) {
                    append("values=")
                    append(Arrays.toString(values.toTypedArray()))
                }
            }
            .toString()
    }

    open fun clearPending() {
        (this as PlayerHolder).verifyApplicationThread()
    }

    open fun isDynamicWindow(): Boolean {
        val player = this as PlayerHolder
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(
            player.getCurrentWindowIndexInternal(),
            payload as Window,
            0L,
        ).isSeekable
    }

    /**
     * The colors and positions arrays are filled in place and need at least four slots. The same
     * object is returned.
     */
    open fun computeGradientStops(): BasketPageFragmentBase {
        val gradientArray = payload as BasketPageFragmentBase
        val partitions = gradientArray.positions
        val colors = gradientArray.colors

        if (gradientArray.shape == 1) {
            colors[0] = gradientArray.highlightColor
            colors[1] = gradientArray.highlightColor
            colors[2] = gradientArray.baseColor
            colors[3] = gradientArray.baseColor
        } else {
            colors[0] = gradientArray.baseColor
            colors[1] = gradientArray.highlightColor
            colors[2] = gradientArray.highlightColor
            colors[3] = gradientArray.baseColor
        }

        // For shape 1 the stops run from 0 to 1 with the band ends capped at 1. Example: intensity
        // 0.2 with dropoff 0.5 gives 0, 0.2, 0.7, 1.
        if (gradientArray.shape == 1) {
            partitions[0] = 0f
            partitions[1] = kotlin.math.min((gradientArray.intensity).toFloat(), 1f)
            partitions[2] = kotlin.math.min((gradientArray.intensity + gradientArray.dropoff).toFloat(), 1f)
            partitions[3] = 1f
        } else {
            val (halfDropoff, innerIntensity) = gradientArray.run {
                ((1f - intensity - dropoff) / 2).coerceAtLeast(0f) to ((1f - intensity - 0.001f) / 2).coerceAtLeast(0f)
            }
            val (outerHigh, outerLow) = gradientArray.run {
                ((intensity + 1f + 0.001f) / 2).coerceAtMost(1f) to ((intensity + 1f + dropoff) / 2).coerceAtMost(1f)
            }
            partitions[0] = halfDropoff
            partitions[1] = innerIntensity
            partitions[2] = outerHigh
            partitions[3] = outerLow
        }

        return gradientArray
    }

    open fun setDuration(durationMs: Long): CurrencyState {
        require(durationMs >= 0) { "Given a negative duration: $durationMs" }
        (payload as BasketPageFragmentBase).animationDuration = durationMs
        return asBuilder()
    }

	/**
	 * ConcurrentLinkedQueue iteration is weakly consistent, so a listener that removes itself
	 * during a call does not cause ConcurrentModificationException. This method returns
	 * asBuilder().
	 */
	open fun dispatch(event: String, vararg args: Any?): CurrencyState {
        val listeners = payload as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>
        val callbacks = listeners[event]
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.call(*args)
            }
        }
        return asBuilder()
    }
}
