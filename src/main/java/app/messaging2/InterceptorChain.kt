/*
 * Packs many unrelated jobs into one class. Each constructor sets a branch tag and fills some of
 * three untyped slots plus the integer count, and each method casts those slots to the types its
 * job expects, so a method only works on an instance built by the matching constructor. The roles
 * include a shared messenger IPC client that queues requests on a replaceable connection, a
 * subtitle timeline answering cue and event-time queries, an HMAC pseudo-random function and a
 * step in a network interceptor chain. Others are track-selection results, buffer wrappers, a
 * date-time print context and image load results. Apart from toString, no method reads branch, and
 * count means something different in each role.
 */
package app.messaging2

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.SparseIntArray
import app.bridge3.ChainResult
import app.buffers.BufferKinds
import app.checks.Arguments
import app.crypto.MacThreadLocal
import app.logging.SdkLogger
import app.metrics.FrameMetricsListener
import network.Request2
import app.network.interceptor.Interceptor
import app.rest.interceptor.RequestDescription
import app.network.model.NetworkRequest
import app.network.model.NetworkResponse
import app.network.model.ResponseFailure
import app.playback.PlaybackChecks
import app.player.selection.TrackChoice
import app.player.selection.TrackChoiceArray
import app.player.selection.TrackGroupsInfo
import app.product.ProductPayload
import sdk.model.SdkInstance
import app.subtitle.TimedSubtitle
import app.subtitle.cue.TextCue
import app.subtitle.vtt.TimedTextCue
import com.google.android.exoplayer2.RendererConfiguration
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.T_2
import com.google.android.gms.common.api.internal.U_2
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.android.gms.internal.cloudmessaging.zze
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.prf.Prf
import com.squareup.picasso.Picasso
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import okio.Source
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDate
import org.threeten.bp.chrono.ChronoLocalDate
import org.threeten.bp.chrono.Chronology
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalField
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.IntBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext

/**
 * Shared holder for several unrelated roles; [branch] tells which role an instance plays.
 */
class InterceptorChain : TimedSubtitle, Prf {

    /**
     * Process-wide state for the IPC client, plus static helpers that need no instance.
     */
    companion object {
        @JvmField
        var instance: InterceptorChain? = null

        @JvmField
        var handlerThread: HandlerThread? = null

        @JvmField
        var handler: Handler? = null

        /**
         * Creates the client once, under the class lock. It gets a single-thread scheduled pool
         * whose threads are named "MessengerIpcClient", wrapped so the pool cannot be
         * reconfigured. Later calls return the same instance and ignore their context.
         */
        @JvmStatic
        fun getInstance(context: Context): InterceptorChain {
            synchronized(InterceptorChain::class.java) {
                if (instance == null) {
                    zze.zza()
                    instance = InterceptorChain(
                        context,
                        Executors.unconfigurableScheduledExecutorService(
                            Executors.newScheduledThreadPool(1, NamedThreadFactory("MessengerIpcClient"))
                        )
                    )
                }
                return instance!!
            }
        }

        /** Counts [duration] in its rounded-millisecond bucket; negative durations are skipped. */
        @JvmStatic
        fun incrementBucket(array: SparseIntArray?, duration: Long) {
            if (array != null) {
                // Adding half a million before dividing by a million rounds half up: 1,499,999
                // lands in bucket 1 and 1,500,000 in bucket 2. The bucket is computed before the
                // sign check but is only stored for non-negative durations.
                val bucket = ((500000L + duration) / 1000000L).toInt()
                if (duration >= 0L) {
                    array.put(bucket, array.get(bucket) + 1)
                }
            }
        }

        /**
         * Wraps failure code -100 with an empty message, the same result proceed gives when the
         * chain ends without a response.
         */
        @JvmStatic
        fun createDefaultChain(): ChainResult {
            return ChainResult(ResponseFailure(-100, ""))
        }
    }

    @JvmField
    var branch: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Its meaning depends on the role: cue count, tag length in bytes, interceptor index, row
     * limit, buffer kind, capacity, EXIF orientation, tracking flags, renderer count or reference
     * count.
     */
    @JvmField
    var count: Int = 0

    /**
     * Sets only the branch; the slots stay null and count stays zero.
     */
    constructor(marker: Byte, branch: Int) {
        this.branch = branch
    }

    constructor(count: Int, branch: Int, first: Any?, second: Any?, third: Any?) {
        this.branch = branch
        this.first = first
        this.second = second
        this.third = third
        this.count = count
    }

    /**
     * The IPC role keeps the application context in first, the executor in second and the current
     * connection in third. enqueue replaces third when that connection refuses a request.
     */
    constructor(context: Context, executor: ScheduledExecutorService?) {
        branch = 0
        third = MessengerConnection(this)
        count = 1
        second = executor
        first = context.applicationContext
    }

    /**
     * count is the index of the interceptor this step will run; proceed builds the next step with
     * the index one higher.
     */
    constructor(index: Int, interceptors: List<*>, interceptorRequest: Request2, sdkInstance: SdkInstance) {
        branch = 15
        this.count = index
        first = interceptors
        second = interceptorRequest
        third = sdkInstance
    }

    constructor(projection: Array<String>, request: Request2?, flags: Int) {
        branch = 7
        // Flag 0x10 drops the "gtime ASC" sort order, and flag 0x20 replaces the limit of 100 with
        // -1. So flags 0x30 give no sort order and a limit of -1.
        val sortOrder = if ((flags and 0x10) != 0) null else "gtime ASC"
        val limit = if ((flags and 0x20) != 0) -1 else 100
        first = projection
        second = request
        third = sortOrder
        count = limit
    }

    /**
     * count stores the kind that BufferKinds.ordinal maps to a slot. Only the buffer for that kind
     * has to be non-null for arrayOffset, position and remaining.
     */
    constructor(kind: Int, byteBuffer: ByteBuffer?, charBuffer: CharBuffer?, intBuffer: IntBuffer?) {
        branch = 10
        count = kind
        first = byteBuffer
        second = charBuffer
        third = intBuffer
    }

    /**
     * second keeps each cue's start and end side by side in cue order, which getCues reads by cue
     * index. third holds all those times sorted, for the event-time methods. For example, cues
     * [0,5] and [2,3] give second [0,5,2,3] and third [0,2,3,5].
     */
    constructor(cues: ArrayList<TimedTextCue>) {
        branch = 1
        first = cues
        count = cues.size
        second = LongArray(count * 2)
        for (i in 0 until count) {
            val cue = cues[i]
            val index = i * 2
            val times = second as LongArray
            times[index] = cue.startTime
            times[index + 1] = cue.endTime
        }
        val times = second as LongArray
        val sortedTimes = times.copyOf(times.size)
        third = sortedTimes
        // Only the copy is sorted, so the pairs in second stay aligned with the cue list.
        sortedTimes.sort()
    }

    constructor(productId: String?, productVariantId: String?, payload: ProductPayload?) {
        branch = 3
        count = 1
        // Both ids go through Arguments.requireArgument before anything is stored.
        Arguments.requireArgument(productId, "productId")
        Arguments.requireArgument(productVariantId, "productVariantId")
        first = productId
        second = productVariantId
        third = payload
    }

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    constructor(algorithm: String, key: SecretKeySpec) {
        branch = 16
        // The thread-local gives each calling thread its own Mac, and compute always works on the
        // caller's one.
        val macs: ThreadLocal<Mac> = MacThreadLocal(this)
        first = macs
        second = algorithm
        third = key
        // The key length is checked before the algorithm name, so a 15-byte key fails even for a
        // known algorithm. Names must match these uppercase strings exactly.
        if (key.encoded.size < 16) {
            throw InvalidAlgorithmParameterException("key size too small, need at least 16 bytes")
        }
        // count becomes the full tag length in bytes, the cap that compute enforces; HMACSHA256
        // gives 32.
        count = when (algorithm) {
            "HMACSHA1" -> 20
            "HMACSHA256" -> 32
            "HMACSHA384" -> 48
            "HMACSHA512" -> 64
            else -> throw NoSuchAlgorithmException("unknown Hmac algorithm: " + algorithm)
        }
        // Fetches the constructing thread's Mac once before the constructor returns.
        macs.get()
    }

    constructor(
        rendererConfigurations: Array<RendererConfiguration?>,
        selections: Array<TrackChoice?>,
        info: TrackGroupsInfo?
    ) {
        branch = 2
        first = rendererConfigurations
        // Selections are wrapped so that sameEntry can compare them by index, and count is set to
        // the renderer count.
        second = TrackChoiceArray(selections)
        third = info
        count = rendererConfigurations.size
    }

    constructor(source: Source?, loadedFrom: Picasso.LoadedFrom?) :
        this(null, source ?: throw NullPointerException("source == null"), loadedFrom, 0) {
        branch = 14
    }

    /**
     * first gets a fresh object because release synchronizes on first. count starts at zero, and
     * release requires it to be above zero.
     */
    constructor() {
        branch = 6
        first = Any()
        second = null
        third = null
        count = 0
    }

    /**
     * Storage order: loadedFrom goes in first, the bitmap in second, the source in third and the
     * orientation in count.
     */
    constructor(bitmap: Bitmap?, source: Source?, loadedFrom: Picasso.LoadedFrom?, exifOrientation: Int) {
        branch = 14
        // Exactly one of bitmap and source must be given.
        if ((bitmap != null) == (source != null)) {
            throw AssertionError()
        }
        second = bitmap
        third = source
        first = loadedFrom
        count = exifOrientation
    }

    constructor(temporal: TemporalAccessor, formatter: DateTimeFormatter) {
        branch = 12
        var adjusted = temporal
        var overrideChrono: Chronology? = formatter.chronology
        if (overrideChrono != null) {
            val temporalChrono = temporal.query(TemporalQueries.chronology())
            val temporalZone = temporal.query(TemporalQueries.zoneId())
            var effectiveDate: ChronoLocalDate? = null
            // A formatter chronology equal to the temporal's own counts as no override, which
            // leaves the temporal unchanged.
            if (temporalChrono == overrideChrono) {
                overrideChrono = null
            }
            if (overrideChrono != null) {
                val effectiveChrono: Chronology = overrideChrono
                // A temporal with an epoch day is converted into the override chronology. Without
                // one, any date-based field is rejected, unless the override is ISO and the
                // temporal has no chronology of its own.
                if (temporal.isSupported(ChronoField.EPOCH_DAY)) {
                    effectiveDate = effectiveChrono.date(temporal)
                } else if (overrideChrono != IsoChronology.INSTANCE || temporalChrono != null) {
                    for (field in ChronoField.values()) {
                        if (field.isDateBased && temporal.isSupported(field)) {
                            throw DateTimeException("Invalid override chronology for temporal: $overrideChrono $temporal")
                        }
                    }
                }
                adjusted = `in`.u_2(effectiveDate, temporal, effectiveChrono, temporalZone)
            }
        }
        // The print context keeps the possibly adjusted temporal together with the formatter's
        // locale and decimal style; toString prints first.
        first = adjusted
        second = formatter.locale
        third = formatter.decimalStyle
    }

    /**
     * Flow role: the capacity goes to count, the overflow policy to second and the coroutine
     * context to third.
     */
    constructor(capacity: Int, onBufferOverflow: BufferOverflow, flow: Flow<*>, context: CoroutineContext) {
        branch = 4
        first = flow
        count = capacity
        second = onBufferOverflow
        third = context
    }

    constructor(trackingFlags: Int) {
        branch = 5
        // Nine empty metric slots, a listener that holds this instance, and the tracking flags in
        // count.
        first = arrayOfNulls<SparseIntArray>(9)
        second = ArrayList<Any?>()
        third = FrameMetricsListener(this)
        count = trackingFlags
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(InvalidAlgorithmParameterException::class)
    override fun compute(input: ByteArray, outputLength: Int): ByteArray {
        // Requests are capped at the algorithm's tag length: with HMACSHA256, 32 bytes works and
        // 33 throws.
        if (outputLength > count) {
            throw InvalidAlgorithmParameterException("tag size too big")
        }
        val macs = first as MacThreadLocal
        // update followed by doFinal produces the full tag from the calling thread's Mac, and
        // copyOf keeps the first outputLength bytes. With HMACSHA256 and outputLength 16, the
        // leading half is returned.
        macs.get().update(input)
        return macs.get().doFinal().copyOf(outputLength)
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val sortedTimes = third as LongArray
        // Finds the first sorted time strictly after timeUs. With times [0,2,3,5], timeUs 2 gives
        // index 2, while timeUs 5 runs past the end and returns -1.
        val index = Util.binarySearchCeil(sortedTimes, timeUs, false, false)
        if (index < sortedTimes.size) {
            return index
        }
        return -1
    }

    fun arrayOffset(): Int {
        return when (BufferKinds.ordinal(count)) {
            0 -> (first as ByteBuffer).arrayOffset()
            1 -> (second as CharBuffer).arrayOffset()
            2 -> (third as IntBuffer).arrayOffset()
            else -> throw UnsupportedOperationException("Not reached")
        }
    }

    override fun getEventTime(index: Int): Long {
        // The index must lie within the sorted times; outside that range the argument checks
        // throw.
        Assertions.checkArgument(index >= 0)
        val sortedTimes = third as LongArray
        Assertions.checkArgument(index < sortedTimes.size)
        return sortedTimes[index]
    }

    /** Active cues at [timeUs]; cues without line and position are merged into one. */
    override fun getCues(timeUs: Long): List<*> {
        // A cue is active when its start is at or before timeUs and timeUs is before its end, so a
        // cue ending exactly at timeUs is skipped.
        var firstNormalCue: TextCue? = null
        var builder: SpannableStringBuilder? = null
        var list: ArrayList<Any?>? = null
        for (i in 0 until count) {
            var index = i * 2
            val times = second as LongArray
            if (times[index] <= timeUs) {
                index++
                if (timeUs < times[index]) {
                    if (list == null) {
                        list = ArrayList()
                    }
                    val cue: TextCue = (first as ArrayList<*>)[i] as TimedTextCue
                    // Cues with both line and position unset are joined in cue order with
                    // newlines, and positioned cues are added as they are. At t=2, unpositioned
                    // cues "a" [0,5] and "b" [2,3] become one cue "a\nb".
                    if (cue.line == Float.MIN_VALUE && cue.position == Float.MIN_VALUE) {
                        if (firstNormalCue == null) {
                            firstNormalCue = cue
                        } else {
                            val text = cue.text as CharSequence
                            if (builder == null) {
                                builder = SpannableStringBuilder()
                                builder.append(firstNormalCue.text as CharSequence).append("\n").append(text)
                            } else {
                                builder.append("\n").append(text)
                            }
                        }
                    } else {
                        list.add(cue)
                    }
                }
            }
        }
        if (builder != null) {
            // list is non-null here because a merged text or first plain cue is only recorded
            // after the list exists. The merged cue gets zero times and is placed after the
            // positioned cues.
            list!!.add(TimedTextCue(0L, 0L, builder, Float.MIN_VALUE, Float.MIN_VALUE))
        } else if (firstNormalCue != null) {
            list!!.add(firstNormalCue)
        }
        if (list != null) {
            return list
        }
        // With no active cue, the shared empty list is returned rather than a new one.
        return Collections.EMPTY_LIST
    }

    override fun getEventTimeCount(): Int {
        // Twice the cue count, since every cue adds a start and an end.
        return (third as LongArray).size
    }

    fun build(): u_2 {
        // A missing register function, unregister function or holder throws an
        // IllegalArgumentException before the holder's key is read.
        Preconditions.checkArgument(first != null, "Must set register function")
        Preconditions.checkArgument(second != null, "Must set unregister function")
        Preconditions.checkArgument(third != null, "Must set holder")
        val key = (third as ListenerHolder<*>).listenerKey
        Preconditions.checkNotNull(key, "Key must not be null")
        return u_2(T_2(this, third as ListenerHolder<*>, count), U_2(this, key))
    }

    fun logDebug(tag: String, log: String) {
        // Logging happens only when the wrapped network request asks for it. The instance must
        // therefore be an interceptor-chain step whose request holds a NetworkRequest.
        if (((second as Request2).request as NetworkRequest).shouldLogRequest) {
            SdkLogger.logMessage(
                (third as SdkInstance).logger,
                4,
                null,
                null,
                RequestDescription(tag, this, log, 0),
                6
            )
        }
    }

    /**
     * Same gate as logDebug; the throwable is passed on along with the message.
     */
    fun logError(tag: String, log: String, throwable: Throwable?) {
        if (((second as Request2).request as NetworkRequest).shouldLogRequest) {
            SdkLogger.logMessage(
                (third as SdkInstance).logger,
                1,
                throwable,
                null,
                RequestDescription(tag, this, log, 1),
                4
            )
        }
    }

    /** Value of [field], or null when it fails while [count] is positive. */
    fun queryLong(field: TemporalField): Long? {
        try {
            return (first as TemporalAccessor).getLong(field)
        } catch (e: DateTimeException) {
            if (count <= 0) {
                throw e
            }
            return null
        }
    }

    /** Result of [query]; a null result throws while [count] is zero. */
    fun extractValue(query: TemporalQuery<*>): Any? {
        val temporal = first as TemporalAccessor
        val value = temporal.query(query)
        if (value == null && count == 0) {
            throw DateTimeException("Unable to extract value: " + temporal.javaClass)
        }
        return value
    }

    /** Whether renderer [index] has an equal configuration and selection in [other]. */
    @Suppress("UNCHECKED_CAST")
    fun sameEntry(other: InterceptorChain?, index: Int): Boolean {
        if (other == null) {
            return false
        }
        // Util.areEqual treats two nulls as equal. The index must be valid in both instances'
        // arrays.
        return Util.areEqual(
            (first as Array<RendererConfiguration?>)[index],
            (other.first as Array<RendererConfiguration?>)[index]
        ) && Util.areEqual(
            (second as TrackChoiceArray).choices[index],
            (other.second as TrackChoiceArray).choices[index]
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun hasEntry(index: Int): Boolean {
        // A null configuration marks a renderer that has no entry.
        return (first as Array<RendererConfiguration?>)[index] != null
    }

    fun position(): Int {
        return when (BufferKinds.ordinal(count)) {
            0 -> (first as ByteBuffer).position()
            1 -> (second as CharBuffer).position()
            2 -> (third as IntBuffer).position()
            else -> throw UnsupportedOperationException("Not reached")
        }
    }

    /** Runs the interceptor at [count], or ends the chain with the request's response. */
    fun proceed(request: Request2): ChainResult {
        // Each call builds a new step one index further, sharing the list and SDK instance but
        // carrying the given request, so this step is never changed. With two interceptors, step 0
        // runs the first with step 1, which runs the second with step 2. Step 2 then returns the
        // request's response, or failure code -100 when there is none.
        val interceptors = first as List<*>
        val size = interceptors.size
        var index = count
        if (index >= size) {
            val response = request.response as NetworkResponse?
            return ChainResult(response ?: ResponseFailure(-100, ""))
        }
        val interceptor = interceptors[index] as Interceptor
        index++
        return interceptor.intercept(InterceptorChain(index, interceptors, request, third as SdkInstance))
    }

    /** Drops one reference; the last one quits the handler thread. */
    fun release() {
        // Synchronizes on first, and the count must be above zero on entry. Only the call that
        // brings the count to zero quits a non-null thread, and then third and second are cleared.
        synchronized(first!!) {
            PlaybackChecks.checkState(count > 0)
            if (--count == 0) {
                val thread = third as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    third = null
                    second = null
                }
            }
        }
    }

    fun remaining(): Int {
        return when (BufferKinds.ordinal(count)) {
            0 -> (first as ByteBuffer).remaining()
            1 -> (second as CharBuffer).remaining()
            2 -> (third as IntBuffer).remaining()
            else -> throw UnsupportedOperationException("Not reached")
        }
    }

    override fun toString(): String {
        // Only the date-time role prints its temporal; every other role uses the default text.
        return when (branch) {
            12 -> (first as TemporalAccessor).toString()
            else -> super.toString()
        }
    }

    @Synchronized
    fun enqueue(request: IpcRequest): Task<*> {
        // Level 3 is Log.DEBUG, so the queue message appears only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing " + request.toString())
        }
        // A connection that refuses the request is replaced by a fresh one, which then receives
        // it. The method is synchronized, so concurrent calls swap the connection one at a time.
        if (!(third as MessengerConnection).sendRequest(request)) {
            val connection = MessengerConnection(this)
            third = connection
            connection.sendRequest(request)
        }
        // Returns the task from the request's own task source.
        return request.taskSource.task
    }
}
