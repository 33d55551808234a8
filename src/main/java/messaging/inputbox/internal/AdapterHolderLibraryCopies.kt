package messaging.inputbox.internal

// Copies of library and SDK code that the minifier merged into AdapterHolder: Tink's keyset
// pieces, ANTLR's automaton range walk, Firebase Auth and reCAPTCHA continuations, the measurement
// SDK's consent and session tracking, Sentry's options and scopes, AppCompat's menu callbacks,
// Compose's text field handles and offset mappings, media3's DRM session events, Kotlin metadata
// and serialization pieces and a pixel event decoder. Nothing in the project constructs
// AdapterHolder; the members reach the libraries' and SDKs' internals, so this file stays out of
// the build. The class stands here as it stood.

import actionbar.ToolbarBar
import android.app.ActivityManager
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.m0_2
import barcode2.ModelDescriptor
import com.google.android.gms.common.internal.M_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.internal.zzbu
import common.Component
import datastore.StoreScope
import digest.DigestUpdater
import drm.SessionError
import drm.SessionEvents
import flow.ValueSource
import grammar.Automaton
import grammar.AutomatonState
import grammar.BitKey
import grammar.Context
import grammar.NotSetTransition
import grammar.OptionalNode
import grammar.PredicateTransition
import grammar.RuleStopState
import grammar.RuleTransition
import grammar.SingletonContext
import handles.HandleAdapter
import app.text.identity.PreferenceContainer
import inject.InstanceFactory
import intervals.Range
import intervals.RangeSet
import io.sentry.A_2
import io.sentry.P1_2
import io.sentry.R1_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.h2_2
import io.sentry.l0_2
import io.sentry.u1_2
import io.sentry.v1_2
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.BitSet
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import json.DefaultJsonCodec
import json.JsonElements
import jvmclass.ConsentManager
import jvmclass.JvmBinaryClass
import keyset.KeyEntry
import keyset.KeyList
import keyset.KeyTemplateSpec
import keyset.KeysetBuilder
import keyset.PrefixType
import logging.TabBarKind
import measurement.AppMeasurement
import measurement.ConsentMapper
import measurement.ConsentState
import measurement.SessionTracker
import media.CryptoSettings
import menu.MenuCallback
import menu.OptionsMenu
import message.DecodedMessage
import pixel.MessageEvent
import pixel.PixelEnvelope
import pixel.PixelEvent
import pixel.PixelEventType
import pixel.TaskViewEvent
import playback.PlaybackConstants
import pool.SizedPool
import prefs.PreferenceEntry
import prefs.PreferenceModel
import registry.KeyRegistry
import selection.HandleState
import textfield.SelectionAdjustment
import textfield.SelectionManager
import textinput.FieldValue
import textinput.IndexMapping
import textlayout.TextRanges
import textmask.MaskSpec
import units.TextUnitTypes
import units.TextUnits
import util.PreferenceStore

/**
 * Holds one delegate object; [kind] selects which of the shared callbacks work on it.
 */
class AdapterHolder : InstanceFactory, Continuation<Any?, Any?>, DigestUpdater, l0_2, v1_2, Component, m0_2,
    MenuCallback, IndexMapping {
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any?

    constructor(kotlinJvmBinaryClass: JvmBinaryClass) {
        this.kind = 7
        this.delegate = kotlinJvmBinaryClass
    }

    constructor(source: Any?, result: Int) {
        this.kind = result
        this.delegate = source
    }

    constructor(decoder: DefaultJsonCodec) {
        this.kind = 20
        TabBarKind(12)
        this.delegate = decoder
    }

    constructor(resultType: Int) {
        this.kind = resultType
        // Only kinds 14, 15 and 26 create their own delegate. Every other kind starts with a null
        // delegate.
        this.delegate = when (resultType) {
            14 -> ModelDescriptor(2)
            15 -> SizedPool(10)
            26 -> ByteBuffer.allocate(java.lang.Long.BYTES)
            else -> null
        }
    }

    constructor(result: ConsentManager, type: String?) {
        this.kind = 0
        this.delegate = result
    }

    fun accepts(value: String?): Boolean {
        return false
    }

    fun updateHandleState(value: FieldValue?, position: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment?) {
        // A collapsed selection puts the handles in the Cursor state, and any other selection puts
        // them in the Selection state.
        val state = if (TextRanges.isCollapsed(
                SelectionManager.updateSelection(
                    delegate as SelectionManager,
                    value,
                    position,
                    isStartHandle,
                    false,
                    adjustment,
                    false
                )
            )
        ) HandleState.Cursor else HandleState.Selection
        (delegate as SelectionManager).setHandleState(state)
    }

    fun getSource() = delegate as SessionError

    fun onResult(item: SessionEvents) {
    }

    fun checkForeground() {
        val tv = delegate as SessionTracker
        tv.checkState()
        val database = tv.host as AppMeasurement
        AppMeasurement.requirePrefs(database.prefs)
        if (database.prefs.hasSessionTimedOut(System.currentTimeMillis())) {
            AppMeasurement.requirePrefs(database.prefs)
            database.prefs.startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. A timed-out session is restarted
            // here only while the process is in the foreground.
            if (info.importance == 100) {
                val databaseInterface2 = database.log
                AppMeasurement.requireLog(databaseInterface2)
                databaseInterface2.debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun checkSessionTimeout(time: Long) {
        val tv = delegate as SessionTracker
        tv.checkState()
        tv.checkInitialized()

        val messagingInputFilter = tv.host as AppMeasurement
        AppMeasurement.requirePrefs(messagingInputFilter.prefs)
        val timedOut = messagingInputFilter.prefs.hasSessionTimedOut(time)
        val prefs = messagingInputFilter.prefs
        // On timeout the new-session flag is set and the session data is reset before the activity
        // time is updated.
        if (timedOut) {
            AppMeasurement.requirePrefs(prefs)
            prefs.startNewSession.set(true)
            messagingInputFilter.sessionData().reset()
        }
        AppMeasurement.requirePrefs(prefs)
        prefs.lastActivityTime.set(time)
        // A flag left set by an earlier call also starts a session here, not only a timeout
        // detected in this call.
        if (prefs.startNewSession.get()) {
            startSession(time)
        }

    }

    fun startSession(time: Long) {
        val tv = delegate as SessionTracker
        tv.checkState()

        val messagingInputFilter = tv.host as AppMeasurement

        // Nothing is recorded, not even the activity time, while measurement is disabled.
        if (messagingInputFilter.isEnabled()) {
            val prefs = messagingInputFilter.prefs
            AppMeasurement.requirePrefs(prefs)
            prefs.lastActivityTime.set(time)

            val elapsedRealtime =
                SystemClock.elapsedRealtime()
            val databaseInterface = messagingInputFilter.log
            AppMeasurement.requireLog(databaseInterface)
            val i = "Session started, time"

            databaseInterface.debug.logValue(elapsedRealtime, i)
            // The session id is the event time in whole seconds. For example, 12_345_678 ms gives
            // 12_345.
            val l = time / 1000
            val events = messagingInputFilter.events
            AppMeasurement.requireEvents(events)
            events.setProperty(time, l, "auto", "_sid")

            AppMeasurement.requirePrefs(prefs)
            prefs.sessionId.set(l)

            // Clearing the flag keeps the next timeout check from starting the same session again.
            prefs.startNewSession.set(false)

            val bundle = Bundle()

            bundle.putLong("_sid", l)

            AppMeasurement.requireEvents(events)
            events.logEvent("auto", "_s", bundle, time)

            val s = prefs.referrer.get()
            // The referrer event is logged only when a referrer is stored.
            if (!TextUtils.isEmpty(s)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", s)
                AppMeasurement.requireEvents(events)
                events.logEvent("auto", "_ssr", bundle2, time)
            }
        }
    }

    override fun a(): Boolean {
        val io = delegate as SentryAndroidOptions
        val d = P1_2.d().c(io.fatalLogger)
        return d
    }

    override fun onMenuItemClicked(k_2: OptionsMenu?, menuItem: MenuItem?): Boolean {
        return false
    }

    /** Adds to [out] the token ranges that can follow [in] within the [range] context. */
    fun collectRanges(`in`: AutomatonState?, range: Context?, out: RangeSet, visited: HashSet<BitKey>, inProgress: BitSet) {
        // A state and context pair is only expanded once. This ends cycles through epsilon and
        // predicate transitions.
        if (!visited.add(BitKey(`in`, 0, range))) {
            return
        }
        if (`in` == null) {
            if (range == null) {
                // A null context adds -2 and an empty context adds -1, both when the state is null
                // and when it is a rule stop state.
                out.add(-2)
                return
            }
            if (range.isEmpty()) {
                out.add(-1)
                return
            }
        }
        val automaton = delegate as Automaton
        if (`in` is RuleStopState) {
            if (range == null) {
                out.add(-2)
                return
            }
            if (range.isEmpty()) {
                out.add(-1)
                return
            }
            if (range !== Context.EMPTY) {
                // While following a return, the rule's in-progress bit is cleared so that callers
                // can re-enter the rule. The finally block restores the bit only if it was set
                // before, which leaves the set exactly as the caller passed it in.
                val wasInProgress = inProgress[`in`.ruleIndex]
                try {
                    inProgress.clear(`in`.ruleIndex)
                    for (i in 0..<range.size()) {
                        collectRanges(
                            automaton.states[range.returnState(i)] as AutomatonState,
                            range.parent(i),
                            out,
                            visited,
                            inProgress
                        )
                    }
                } finally {
                    if (wasInProgress) {
                        inProgress.set(`in`.ruleIndex)
                    }
                }
                return
            }
        }
        val size = `in`!!.transitions.size
        for (i3 in 0..<size) {
            val n2 = `in`.transition(i3)
            if (n2::class.java == RuleTransition::class.java) {
                val a0 = n2 as RuleTransition
                // A rule already being expanded on this path is skipped, so left recursion cannot
                // loop. The follow state is pushed onto the context so that reaching the rule stop
                // state returns there.
                if (!inProgress[a0.target.ruleIndex]) {
                    val fn5 = SingletonContext.create(range, a0.followState.stateNumber)
                    try {
                        inProgress.set(a0.target.ruleIndex)
                        collectRanges(a0.target, fn5, out, visited, inProgress)
                    } finally {
                        inProgress.clear(a0.target.ruleIndex)
                    }
                }
            } else if (n2 is PredicateTransition) {
                collectRanges(n2.target, range, out, visited, inProgress)
            } else if (n2.isEpsilon()) {
                collectRanges(n2.target, range, out, visited, inProgress)
            } else if (n2::class.java == OptionalNode::class.java) {
                // This transition adds every token type from 1 to maxTokenType.
                val bVar2 = automaton.maxTokenType
                val eVar2 = RangeSet()
                eVar2.addRange(1, bVar2)
                out.addAll(eVar2)
            } else {
                var labels = n2.label()
                if (labels != null) {
                    if (n2 is NotSetTransition) {
                        // A not-set transition contributes the complement of its labels within
                        // 1..maxTokenType.
                        val maxTokenType = automaton.maxTokenType
                        val all = RangeSet()
                        all.addRange(1, maxTokenType)
                        if (all.isEmpty()) {
                            labels = null
                        } else {
                            val result: RangeSet
                            if (labels.isEmpty()) {
                                result = RangeSet(all)
                            } else if (all.isEmpty()) {
                                result = RangeSet()
                            } else {
                                result = RangeSet(all)
                                if (!labels.isEmpty()) {
                                    // Removes every label range from the full token range.
                                    var i = 0
                                    var i2 = 0
                                    // Both range lists must be sorted ascending and
                                    // non-overlapping. A label range lying wholly before the
                                    // current range advances only the label index, and one lying
                                    // wholly after advances only the result index. For example,
                                    // 1..10 minus [3..4, 7..7] gives [1..2, 5..6, 8..10].
                                    while (i < result.items.size) {
                                        val labelItems = labels.items
                                        if (i2 >= labelItems.size) {
                                            break
                                        }
                                        val current = result.items[i] as Range
                                        val removed = labelItems[i2] as Range
                                        if (removed.b >= current.a) {
                                            if (removed.a > current.b) {
                                                i++
                                                continue
                                            }
                                            val before = if (removed.a > current.a) Range(current.a, removed.a - 1) else null
                                            val after = if (removed.b < current.b) Range(removed.b + 1, current.b) else null
                                            if (before == null) {
                                                if (after == null) {
                                                    // The index stays put after a removal, since the
                                                    // next range has shifted into this slot.
                                                    result.items.removeAt(i)
                                                    continue
                                                }
                                                result.items[i] = after
                                            } else {
                                                // The label index is not advanced here, because the
                                                // same label range may still cut into the next
                                                // result range.
                                                if (after == null) {
                                                    result.items[i] = before
                                                    i++
                                                    continue
                                                }
                                                result.items[i] = before
                                                i++
                                                result.items.add(i, after)
                                            }
                                        }
                                        i2++
                                    }
                                }
                            }
                            labels = result
                        }
                    }
                    out.addAll(labels)
                }
            }
        }
    }

    override fun build(): Any {
        val prefs = delegate as PreferenceContainer
        val second = prefs.second as ValueSource
        val first = prefs.first as PreferenceEntry
        val sixth = prefs.sixth as PreferenceEntry
        val third = prefs.third as ValueSource
        val fourth = prefs.fourth as ValueSource
        val fifth = prefs.fifth as ValueSource
        val seventh = prefs.seventh as StoreScope
        val cmPrefs = PreferenceModel(
            second,
            third,
            fourth,
            fifth,
            first,
            sixth,
            seventh,
        )
        return cmPrefs
    }

    override fun openOverflowMenu(k: OptionsMenu) {
        val l_ = delegate as ToolbarBar
        // A showing overflow menu is closed. Otherwise it is opened only if the panel prepares
        // successfully.
        if (l_.decor.toolbar.isOverflowMenuShowing) {
            l_.callback.onPanelClosed(108, k)
        } else if (l_.callback.onPreparePanel(0, null, k)) {
            l_.callback.onMenuOpened(108, k)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun generateKey(s: KeyTemplateSpec): KeyEntry {
        synchronized(this) {
            val keyData = KeyRegistry.newKeyData(s)
            var keyId: Int
            // The key id is redrawn until no key in the keyset uses it. The nested lock is the
            // same monitor and is reentrant, and containsKeyId also synchronizes on this.
            synchronized(this) {
                keyId = nextNonZeroInt()
                while (containsKeyId(keyId)) {
                    keyId = nextNonZeroInt()
                }
            }
            val prefix = s.prefixType()
            // An unknown prefix type is stored as TINK.
            val c =
                if (prefix == PrefixType.UNKNOWN_PREFIX) PrefixType.TINK else prefix
            val builder = KeyEntry.newBuilder()
            builder.c()
            KeyEntry.setKeyData(builder.b as KeyEntry, keyData)
            builder.c()
            KeyEntry.setKeyId(builder.b as KeyEntry, keyId)
            builder.c()
            KeyEntry.markEnabled(builder.b as KeyEntry)
            builder.c()
            KeyEntry.setPrefixType(builder.b as KeyEntry, c)
            return builder.a() as KeyEntry
        }
    }

    override fun updateDigest(bytes: ByteArray, arg: Any?, digest: MessageDigest) {
        val value = arg as Long
        digest.update(bytes)
        // The 8-byte buffer from the kind 26 constructor is shared by every call, so writes are
        // serialized on it. Its position is reset first so that putLong always fills bytes 0..7
        // and does not overflow.
        synchronized(delegate as ByteBuffer) {
            (delegate as Buffer).position(0)
            digest.update((delegate as ByteBuffer).putLong(value).array())
        }
    }

    fun decodePixelEvent(event: DecodedMessage): PixelEvent? {
        val payload = delegate as DefaultJsonCodec
        return try {
            val envelope = payload.decode(event.content, PixelEnvelope.serializer())
            val type = envelope.body["type"]?.let { JsonElements.primitive(it).b() }
            val eventType = type?.let { t ->
                PixelEventType.all.find { it.key == t }
            }
            // A missing or unknown type returns null.
            when (eventType) {
                PixelEventType.MessageImpression -> payload.decodeElement(
                    MessageEvent.serializer(),
                    envelope.body
                )

                PixelEventType.TaskView -> payload.decodeElement(
                    TaskViewEvent.serializer(),
                    envelope.body
                )

                else -> null
            }
        } catch (e: Exception) {
            // Any decoding failure is logged and returns null instead of throwing.
            TabBarKind.error("Failed to decode pixel event", e)
            null
        }
    }

    override fun i(scopes: u1_2?, options: h2_2?): com.dordavel.channel.plugin.android.action.a_2? {
        PreferenceStore.checkNotNull(scopes, "Scopes are required")
        PreferenceStore.checkNotNull(options, "SentryOptions is required")
        val path: String? = (delegate as io.sentry.android.core.m).a.cacheDirPath
        // Null is returned when there is no path or when the path check fails.
        if (path != null && v1_2.o(options!!.logger, path)) {
            val fn1 = A_2(
                scopes,
                options.serializer,
                options.logger,
                options.flushTimeoutMillis,
                options.maxQueueSize
            )
            return com.dordavel.channel.plugin.android.action.a_2(options.logger, fn1, File(path), path)
        }
        options!!.logger.j(
            R1_2.ERROR,
            "No cache dir path is defined in options."
        )
        return null
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Kind 10 expects a RecaptchaAction delegate. Every other kind expects a FirebaseUser
            // delegate and a GetTokenResult task.
            10 -> {
                if (task.isSuccessful) {
                    (task.result as RecaptchaTasksClient).executeTask(
                        delegate as RecaptchaAction
                    )
                } else {
                    val th = task.exception
                    M_2.h(th)
                    // An error of this type is swallowed and the task resolves to an empty string.
                    // Any other error yields a failed task.
                    if (th !is zzbu) {
                        Tasks.forException(th!!)
                    } else {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i(
                                "RecaptchaHandler",
                                "Ignoring error related to fetching recaptcha config - " + th.message
                            )
                        }
                        Tasks.forResult("")
                    }
                }
            }

            else -> {
                val result = task.result as GetTokenResult
                val instance =
                    FirebaseAuth.getInstance(
                        (delegate as FirebaseUser).zza()
                    )
                val str = result.token
                M_2.h(str)
                instance.zza(null as ActionCodeSettings?, str)
            }
        }
    }

    @Synchronized
    fun containsKeyId(keyId: Int): Boolean {
        val keyListList = Collections.unmodifiableList(((delegate as KeysetBuilder).b as KeyList).keys())
        for (key0 in keyListList) {
            if (key0.keyId() == keyId) {
                return true
            }
        }
        return false
    }

    @Synchronized
    fun getKeysetHandle(): HandleAdapter {
        val keysetInfo = (delegate as KeysetBuilder).a() as KeyList
        // An empty keyset is rejected rather than returned as a handle.
        if (keysetInfo.keyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return HandleAdapter(keysetInfo, 28)
    }

    fun getDefaultInstance(): CryptoSettings? {
        return null
    }

    fun getVersion(): Int {
        return 1
    }

    fun getUuid(): UUID? {
        val uuid = PlaybackConstants.DEFAULT_UUID
        return uuid
    }

    fun onReset() {
    }

    fun onError(error: SessionEvents) {
    }

    override fun mapIndexForward(n: Int): Int {
        val mask = delegate as MaskSpec
        // Indexes before first are unchanged, indexes up to second shift by 1, and indexes up to
        // last shift by 2. Anything past last is clamped. With first=3, second=6 and last=9: 2→2,
        // 4→5, 7→9 and 12→11.
        if (n < mask.first) {
            return n
        } else if (n < mask.second) {
            return n + 1
        } else if (n <= mask.last) {
            return n + 2
        } else return mask.last + 2
    }

    override fun mapIndexBackward(n: Int): Int {
        val mask = delegate as MaskSpec
        // This is the inverse of mapIndexForward. With first=3, second=6 and last=9: 2→2, 4→3, 8→6
        // and 12→9.
        if (n <= mask.first - 1) {
            return n
        } else if (n <= mask.second - 1) {
            return n - 1
        } else if (n <= mask.last + 1) {
            return n - 2
        } else return mask.last
    }

    fun writeByte2(v: Byte) {
        (delegate as Parcel).writeByte(v)
    }

    fun writeFloat2(v: Float) {
        (delegate as Parcel).writeFloat(v)
    }

    fun writeLongCompact(v: Long) {
        val type = TextUnits.typeOf(v)
        val isZeroType = TextUnitTypes.isSame(type, 0L)
        // The tag byte is 1 for type 4294967296L, 2 for 8589934592L and 0 otherwise.
        var l3 = 0
        if (!isZeroType) {
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                l3 = 1
            } else if (TextUnitTypes.isSame(type, 8589934592L)) {
                l3 = 2
            }
        }
        writeByte2(l3.toByte())
        // The float magnitude is written only when the type is non-zero, so a zero type takes just
        // the tag byte.
        if (!TextUnitTypes.isSame(TextUnits.typeOf(v), 0L)) {
            writeFloat2(TextUnits.magnitude(v))
        }
    }

    companion object {
        @JvmStatic
        fun fromChar(char: String?): AdapterHolder {
            val result: ConsentState
            // Only a single-character string is parsed. Null, empty or longer input maps to
            // UNINITIALIZED.
            result = if (!TextUtils.isEmpty(char) && char!!.length <= 1) {
                ConsentMapper.parse(char[0])
            } else {
                ConsentState.UNINITIALIZED
            }
            return AdapterHolder(result, 16)
        }

        @JvmStatic
        fun ofCollectionInfo(result: Int, type: Int, c: Int, b: Boolean): AdapterHolder {
            // CollectionInfo.obtain takes rowCount, columnCount, hierarchical and then
            // selectionMode, so b and c are passed in swapped order.
            return AdapterHolder(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    result, type, b, c
                ),
                18,
            )
        }

        /** Returns a random positive, non-zero int. */
        @JvmStatic
        fun nextNonZeroInt(): Int {
            val cryptoRng = SecureRandom()
            val arr = ByteArray(java.lang.Integer.BYTES)
            var i = 0
            while (i == 0) {
                cryptoRng.nextBytes(arr)
                // The top byte is masked with 0x7f so the sign bit is always clear, and a zero
                // result repeats the draw, so the value is always in 1..Int.MAX_VALUE. For
                // example, bytes FF 00 00 01 give 0x7F000001.
                i = ((arr[0].toInt() and 0x7f) shl 24) or
                    ((arr[1].toInt() and 0xff) shl 16) or
                    ((arr[2].toInt() and 0xff) shl 8) or
                    (arr[3].toInt() and 0xff)
            }
            return i
        }
    }
}
