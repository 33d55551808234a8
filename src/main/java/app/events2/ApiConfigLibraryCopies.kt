// Copies of the members that the minifier merged into ApiConfig from library code: Zendesk's
// Retrofit error response, AppCompat's action mode wrapper and window insets listener, Compose's
// pager snapping, drag scroll and text boundaries, Kotlin metadata's name resolver and Java
// nullability states, ExoPlayer's TS program association reader, Play services' task tracker and
// ToStringHelper, Retrofit's callback executor, WorkManager's preference DAO and work stopper,
// Firebase's event source and Kotlin reflection's signature registry, with their constructors
// and kinds. Nothing in the project constructs these kinds; this file stays out of the build. The
// members are kept as they stood in ApiConfig; its Insider, MoEngage push and Tordanix members
// stay in ApiConfig.kt.

package app.events2

import actionmode.ActionModeCallback
import actionmode.ActionModeHandle
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Q0_2
import androidx.work.impl.WorkDatabase_Impl
import apierrors.RequestError
import bits.BitBuffer
import blocks.DragBlock
import breaking.BreakCursor
import callbacks.SuccessCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.pelteno.insider.C_2
import com.pelteno.insider.J_2
import com.pelteno.insider.S_2
import com.pelteno.insider.i_2
import com.pelteno.insider.o_2
import connections.ConnectionFactory
import core.MissingBranchException
import core.ValueTriple
import delegate.ActivityDelegate
import delegate.FadeListener
import delegate.SupportCallback
import descriptors.DescriptorTransform
import diagnostics.ErrorLog
import enhancement.MethodBuilder
import enhancement.MethodInfo
import enhancement.TypeInfo
import events.EventHandler
import events.EventOptions
import events.EventPayload
import events.EventSource
import events.SourcedEvent
import executors.TaskExecutor
import failures.ErrorCallback
import functional.IndexedLambda
import gestures.DragContinuation
import gestures.DragHandler
import gestures.DragReceiver
import http.ApiCall
import http.ApiResponse
import http.CallbackDispatcher
import http.ResponseCallback
import io.sentry.w2_2
import io.sentry.y1_2
import layoutdefaults.LayoutDefaults
import layoutstate.LayoutSource
import layoutstate.LayoutTarget
import lazylayout.LazyEntry
import logging.EventLog
import logs.Logs
import media.ByteScanner
import media.TextJoiner
import media.TimestampCorrector
import menus.MenuModel
import metadata.NameLookup
import mobileevents.MobileEvent
import navactions.NavigationAction
import navigation.NavigationResolver
import nullability.AnnotationStates
import padding.PaddingInsetsListener
import padding.RelativePadding
import pagermath.PageMath
import paging.PageInfo
import paging.PageLayout
import paging.PageState
import parsers.ActionParser
import priorities.MutationPriority
import proto.NameEntry
import proto.NamePool
import proto.StringPool
import pushactions.NavigateAction
import pushlogs.PayloadLogMessage
import queues.RequestQueue
import registry.SignatureRegistry
import requests.MobileEventsRequest
import roomsupport.QueryPool
import runnables.CallbackTask
import runnables.WorkStopTask
import runtime.StreamText
import runtime.WorkId
import runtime.WorkProcessor
import scrolling.ScrollDelegate
import sdk.model.SdkInstance
import segments.BoundaryFinder
import shared.JsonMaps
import shared.SharedUtils
import snapping.SnapAnchor
import snapping.SnapProvider
import snapping.SnapThresholds
import streams.DataListener
import tables.ProgramMapReader
import taskqueue.TaskTracker
import textcheck.TextChecks
import textjoin.Concat
import tracks.ExtractorSink
import transport.SectionReader
import transport.SectionReaderAdapter
import transport.TrackIdSource
import transport.TransportExtractor
import viewcompat.InsetsListener
import viewcompat.InsetsRequester
import viewcompat.InsetsSnapshot
import viewcompat.ViewHelper
import memo.NullableMemo
import storage.MemoStorage
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.util.LinkedList
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Shared implementation of many small callbacks; [kind] selects which role an instance plays,
 * and [first] / [second] hold the objects that role works on.
 */
class ApiConfig : RequestError, InsetsListener, SnapProvider, ResponseCallback, SectionReader, NameLookup,
    DataListener, OnCompleteListener<Any?>, J_2, DragHandler, AnnotationStates, ActionModeCallback, BoundaryFinder {
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * Both constructors taking a kind and two objects store the same pair; only the argument order
     * differs, and the flag is not kept.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 7 keeps the raw state map in first and a memoized lookup over it, built with this
     * instance, in second.
     */
    constructor(states: Map<*, *>) {
        this.kind = 7
        this.first = states
        val memo: NullableMemo = MemoStorage("Java nullability annotation states")
            .createMemoizedFunctionWithNullableValues(IndexedLambda(this, 10))
        this.second = memo
    }

    override fun getQualifiedClassName(index: Int): String {
        val custom_dof = splitNameParts(index)
        val path = (custom_dof.first as List<*>)
        val last = (custom_dof.second as List<*>).joinToString(".")
        // For example, packages [a, b] and classes [Outer, Inner] give "a/b/Outer.Inner". With no
        // package parts only "Outer.Inner" is returned.
        return if (path.isEmpty()) last else "${path.joinToString("/")}/$last"
    }

    constructor(strings: StringPool, qualifiedNames: NamePool) {
        this.kind = 14
        this.first = strings
        this.second = qualifiedNames
    }

    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.first = database
        this.second = PreferenceAdapter(database, 1)
    }

    constructor(source: LayoutSource?, target: LayoutTarget?) {
        this.kind = 23
        LayoutDefaults.DEFAULT
        this.first = source
        this.second = target
    }

    constructor(apiManager: ApiManager) {
        this.kind = 20
        this.first = apiManager
        this.second = RequestQueue(25)
    }

    constructor(processor: WorkProcessor, workTaskExecutor: TaskExecutor) {
        this.kind = 24
        this.first = processor
        this.second = workTaskExecutor
    }

    constructor(handler: EventHandler?, utilities: EventSource?, processor: EventOptions?) {
        this.kind = 8
        this.first = handler
        this.second = utilities
    }

    /**
     * Only kind 17 starts with two empty maps; every other kind leaves first and second null.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            17 -> {
                this.first = mutableMapOf<Any, Any>()
                this.second = mutableMapOf<Any, Any>()
            }
        }
    }

    /**
     * Kind 25 records the thread that built the instance. Every other kind rejects a null value
     * and starts an empty list that addParameter fills and toString prints.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind

        when (kind) {
            25 -> {
                this.first = value
                this.second = Thread.currentThread()
            }
            else -> {
                Preconditions.checkNotNull(value)
                this.second = value
                this.first = mutableListOf<String>()
            }
        }
    }

    constructor(scroller: ScrollController?) {
        this.kind = 13
        this.second = scroller
        this.first = ScrollDelegate(scroller, 0)
    }

    constructor(registry: SignatureRegistry?, className: String) {
        this.kind = 10
        this.second = registry
        this.first = className
    }

    constructor(extractor: TransportExtractor?) {
        this.kind = 6
        this.second = extractor
        // Four-byte scratch buffer reused for every program entry in consume, so no allocation
        // happens per entry.
        this.first = BitBuffer(ByteArray(4), 4, 3, 0.toByte())
    }

    override fun init(adjuster: TimestampCorrector, output: ExtractorSink, idSource: TrackIdSource) {
    }

    override fun drag(receiver: DragReceiver, continuation: DragContinuation): Any? {
        val priority = MutationPriority.UserInput
        val block = DragBlock(this, receiver, null, 2)
        val result = (second as ScrollController).scroll(priority, block, continuation)
        // A suspended scroll hands COROUTINE_SUSPENDED back so the caller suspends too; any other
        // result completes the drag with Unit.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Insets are requested again before delegating, so the decor re-applies them while the action
     * mode is shown.
     */
    override fun onPrepareActionMode(mode: ActionModeHandle, menu: MenuModel): Boolean {
        val group = (second as ActivityDelegate).subDecor
        ViewHelper.tagMap
        InsetsRequester.requestApplyInsets(group)
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun consume(data: ByteScanner) {
        // Only program association sections with the section syntax indicator set are read.
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the section header, so the cursor lands on the first four-byte program
        // entry.
        data.skipBytes(6)
        // Each entry is 16 bits of program number, 3 reserved bits and a 13-bit PID. For example,
        // 12 bytes left gives 3 entries.
        val programCount = data.bytesLeft() / 4
        var index = 0
        val extractor = second as TransportExtractor
        while (index < programCount) {
            val bits = first as BitBuffer
            // The entry is copied into the scratch buffer and the bit position is reset, because
            // readBits continues from wherever the previous entry stopped.
            data.readBytes(0, 4, bits.data)
            bits.setPosition(0)
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            // Program number 0 carries no program map, so its PID is skipped and no reader is
            // added.
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // A PID is registered only once. A PID listed again does not add a second reader
                // or count twice in remainingPmts.
                if (extractor.readers.get(pid) == null) {
                    extractor.readers.put(pid, SectionReaderAdapter(ProgramMapReader(extractor, pid)))
                    extractor.remainingPmts++
                }
            }
            index++
        }
        // In MPEG-TS, PID 0 carries the program association table. Dropping its entry stops
        // further sections on that PID from reaching the extractor's readers.
        extractor.readers.remove(0)
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        return (first as ActionModeCallback).onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionModeHandle, menu: MenuModel): Boolean {
        return (first as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * Order of precedence: a thrown error's message, then the response message if it has text,
     * then the status code as text. With neither an error nor a response the result is empty.
     */
    override fun getReason(): String? {
        val error = first as Throwable?
        if (error != null) {
            return error.message
        }
        val builder = StringBuilder()
        val response = second as ApiResponse?
        if (response != null) {
            if (TextChecks.hasText(response.raw.message)) {
                builder.append(response.raw.message)
            } else {
                builder.append(response.raw.code)
            }
        }
        return builder.toString()
    }

    override fun getResponseBody(): String {
        val response = second as ApiResponse?
        if (response != null) {
            val body: ResponseBody? = response.errorBody
            if (body != null) {
                try {
                    return String(body.bytes(), charset("UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    throw AssertionError("UTF-8 must be supported")
                } catch (e: IOException) {
                    // A failed read gives an empty body rather than an exception, the same as
                    // having no error body.
                    return ""
                }
            }
        }
        return ""
    }

    override fun getResponseBodyType(): String {
        val response = second as ApiResponse?
        if (response != null) {
            val body: ResponseBody? = response.errorBody
            if (body != null) {
                return body.contentType()!!.toString()
            }
        }
        return ""
    }

    override fun getStatus(): Int {
        val response = second as ApiResponse?
        if (response != null) {
            return response.raw.code
        }
        // -1 marks that no response was received, as with a transport failure.
        return -1
    }

    override fun getString(index: Int): String {
        return (first as StringPool).strings.get(index) as String
    }

    override fun getUrl(): String {
        val response = second as ApiResponse?
        if (response != null && response.raw.request != null && response.raw.request.url != null) {
            return response.raw.request.url.toString()
        }
        return ""
    }

    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        val abs = Math.abs(decayOffset)
        val layout = (first as PageState).layoutInfo()
        val empty = (layout.visibleItems as List<*>).isEmpty()
        // Average size of the visible pages is subtracted from the decay distance.
        var averageSize = 0
        if (!empty) {
            val items = layout.visibleItems
            val size = (items as List<*>).size
            val iterator = (items as Iterable<*>).iterator()
            while (iterator.hasNext()) {
                averageSize += (iterator.next() as PageInfo).size
            }
            averageSize /= size
        }
        // The approach shortens the decay distance by one average page, clamped at zero, and keeps
        // the sign. For example, a decay of -500 with visible pages of 300 and 320 averages 310
        // (integer division) and returns -190. With no visible pages the decay offset is returned
        // unchanged.
        val remaining = abs - averageSize
        val clamped = if (remaining < 0.0f) 0.0f else remaining
        return Math.signum(decayOffset) * clamped
    }

    /**
     * Returns the next break after offset whose character is not whitespace. For example, in "ab
     * cd" with breaks 0, 2, 4 and 6, offset 0 yields 4, because the break at 2 starts a space.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var current = offset
        while (true) {
            current = (second as BreakCursor).following(current)
            if (current == -1) {
                return -1
            }
            val text = first as CharSequence
            // A break at the very end of the text cannot start a segment.
            if (current == text.length) {
                break
            }
            if (!Character.isWhitespace(text[current])) {
                return current
            }
        }
        return -1
    }

    override fun isHttpError(): Boolean {
        // True only for a response that arrived without a throwable and is not successful.
        // Transport failures are reported by isNetworkError instead.
        if (first as Throwable? == null) {
            val response = second as ApiResponse?
            if (response != null && !response.raw.isSuccessful) {
                return true
            }
        }
        return false
    }

    override fun isNetworkError(): Boolean {
        return (first as Throwable?) is IOException
    }

    override fun calculateSnapOffset(velocity: Float): Float {
        val pageState = first as PageState
        val items = pageState.layoutInfo().visibleItems
        val size = (items as Collection<*>).size
        var lowerBound = Float.NEGATIVE_INFINITY
        var upperBound = Float.POSITIVE_INFINITY
        for (index in 0 until size) {
            val page = (items as List<*>)[index] as PageInfo
            // Placeholder entries take no part in the bounds, so snapping never targets them.
            val entry: LazyEntry? = if (page is LazyEntry) page else null
            if (entry == null || !entry.isPlaceholder()) {
                val viewportSize = PageMath.viewportSize(pageState.layoutInfo())
                val beforePadding = -pageState.layoutInfo().beforeContentPadding
                val pageSize = pageState.layoutInfo().pageSize
                val itemSize = page.size
                val itemOffset = page.offset
                pageState.layoutInfo().spacing
                val distance = itemOffset.toFloat() -
                    (second as SnapAnchor).position(viewportSize, itemSize, beforePadding, pageSize)
                // lowerBound ends as the nearest page at or before the anchor (largest distance ≤
                // 0), and upperBound as the nearest at or after it (smallest distance ≥ 0).
                if (distance <= 0.0f && distance > lowerBound) {
                    lowerBound = distance
                }
                if (distance >= 0.0f && distance < upperBound) {
                    upperBound = distance
                }
            }
        }
        val density = (pageState.layoutState.value as PageLayout).density
        // 0: too slow to pick a side, 1: forward, 2: backward.
        val direction: Int
        if (Math.abs(velocity) < density.toPx(SnapThresholds.minVelocity)) {
            direction = 0
        } else if (velocity > 0.0f) {
            direction = 1
        } else {
            direction = 2
        }
        // For example, distances -120, 80 and 400 give bounds -120 and 80. A slow fling picks 80
        // because it is closer (a tie also goes forward), a forward fling picks 80, and a backward
        // fling keeps -120.
        if (direction == 0) {
            if (Math.abs(upperBound) <= Math.abs(lowerBound)) {
                lowerBound = upperBound
            }
        } else if (direction != 1) {
            if (direction != 2) {
                lowerBound = 0.0f
            }
        } else {
            lowerBound = upperBound
        }
        // An infinite bound means no page lay on the chosen side, so no snap movement is applied.
        if (lowerBound == Float.POSITIVE_INFINITY || lowerBound == Float.NEGATIVE_INFINITY) {
            return 0.0f
        }
        return lowerBound
    }

    override fun previousEndBoundary(offset: Int): Int {
        var current = offset
        do {
            current = (second as BreakCursor).preceding(current)
            // A break at 0 has no preceding character, so it cannot end a segment.
            if (current == -1 || current == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[current - 1]))
        return current
    }

    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = second as ActivityDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // A fade still running is cancelled before the fade-out starts, so the two animations
            // never drive the same alpha.
            val running = delegate.fadeAnimation
            if (running != null) {
                running.cancel()
            }
            val animation = ViewHelper.animate(delegate.actionModeView)
            animation.alpha(0.0f)
            delegate.fadeAnimation = animation
            animation.setListener(FadeListener(this, 2))
        }
        (delegate.appCompatCallback as SupportCallback).onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        val group = delegate.subDecor
        ViewHelper.tagMap
        InsetsRequester.requestApplyInsets(group)
        delegate.refreshState()
    }

    override fun previousStartBoundary(offset: Int): Int {
        var current = offset
        do {
            // Start boundaries test the character at the break itself, unlike end boundaries,
            // which test the one before it.
            current = (second as BreakCursor).preceding(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[current]))
        return current
    }

    /**
     * End boundaries test the character before the break. For example, in "ab  cd" offset 2 first
     * reaches 4, whose previous character is a space, and then returns 6.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var current = offset
        do {
            current = (second as BreakCursor).following(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[current - 1]))
        return current
    }

    override fun isLocalClassName(index: Int): Boolean {
        return splitNameParts(index).third as Boolean
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        // A fresh copy each time keeps the stored initial padding unchanged by whatever the
        // listener does to it, so repeated inset passes start from the same values.
        val padding = RelativePadding()
        val initial = second as RelativePadding
        padding.start = initial.start
        padding.top = initial.top
        padding.end = initial.end
        padding.bottom = initial.bottom
        return (first as PaddingInsetsListener).onApplyInsets(view, insets, padding)
    }

    override fun onComplete(task: Task<Any?>) {
        val tracker = first as TaskTracker
        val source = second as TaskCompletionSource<*>
        // The pending set is shared with other threads, so removal happens under the tracker's
        // lock.
        synchronized(tracker.lock) {
            tracker.pending.remove(source)
        }
    }

    /**
     * Results are handed to callbackExecutor instead of running on the thread that completed the
     * call.
     */
    override fun onFailure(call: ApiCall, error: Throwable) {
        (second as CallbackDispatcher).callbackExecutor.execute(CallbackTask(this, first as ResponseCallback, error, 6))
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        (second as CallbackDispatcher).callbackExecutor.execute(CallbackTask(this, first as ResponseCallback, response, 5))
    }

    override fun onData(payload: EventPayload) {
        val event = SourcedEvent(payload, Q0_2.s((second as EventSource).origin))
        (first as EventHandler).onEvent(event)
    }

    /**
     * Adds an entry of the form "prefix=value"; a null value is written as the text "null".
     */
    fun addParameter(value: Any?, prefix: String?) {
        (first as ArrayList<String>).add(Concat.join(prefix, "=", value.toString()))
    }

    fun defineMethod(name: String, qualifier: String?, block: (Any) -> Unit) {
        val signatures = (second as SignatureRegistry).entries
        val builder = MethodBuilder(this, name, qualifier)
        block.invoke(builder)
        val parameters = builder.parameters
        val parameterTypes = (parameters as ArrayList<*>).map { (it as Pair<*, *>).first as String }
        val returnType = builder.returnType.first as String
        val methodName = builder.name
        // JVM descriptor: name(params)return, object return types wrapped as L...;
        val descriptor = StringBuilder().append(methodName).append('(')
            .append(parameterTypes.joinToString("", transform = DescriptorTransform.INSTANCE as (String) -> CharSequence))
            .append(')')
            .append(if (returnType.length > 1) TextJoiner.wrap(';', "L", returnType) else returnType).toString()
        val internalName = first as String
        // The key joins the class name and the descriptor, for example
        // "java/lang/Object.toString()Ljava/lang/String;". A second definition with the same key
        // replaces the first.
        val key = "$internalName.$descriptor"
        val returnInfo = builder.returnType.second as TypeInfo
        val parameterInfos = parameters.map { (it as Pair<*, *>).second as TypeInfo }
        signatures.put(key, MethodInfo(returnInfo, parameterInfos, builder.qualifier))
    }

    /**
     * Returns null when there is no row for the key or its stored value is null.
     */
    fun getLongPreference(key: String?): Long? {
        val parent = y1_2.c()
        var value: Long? = null
        val span = if (parent != null) {
            parent.x("db.sql.room", "androidx.work.impl.model.PreferenceDao")
        } else {
            null
        }
        androidx.room.E_2.i
        val query = QueryPool.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.B(1, key)
        val database: androidx.room.B_2 = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = SharedUtils.query(database, query)
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = cursor.getLong(0)
            }
        } finally {
            cursor.close()
            if (span != null) {
                span.finish()
            }
            query.c()
        }
        return value
    }

    override fun toString(): String {
        when (kind) {
            11 -> {
                val builder = StringBuilder(100)
                // Prints as "SimpleName{a=1, b=2}", with the entries in the order addParameter
                // added them.
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val parts = first as ArrayList<*>
                val size = parts.size
                for (index in 0 until size) {
                    builder.append(parts[index] as String)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    fun insertPreference(pref: PreferenceRecord?) {
        val parent = y1_2.c()
        val span = if (parent != null) {
            parent.x("db.sql.room", "androidx.work.impl.model.PreferenceDao")
        } else {
            null
        }
        val database: androidx.room.B_2 = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as PreferenceAdapter).insert(pref)
            // Marking the transaction successful before endTransaction commits it. If insert
            // throws, this line is skipped and the transaction is rolled back, and the span is not
            // marked OK.
            database.setTransactionSuccessful()
            if (span != null) {
                span.a(w2_2.OK)
            }
        } finally {
            database.endTransaction()
            if (span != null) {
                span.finish()
            }
        }
    }


    fun startWork(workSpecId: WorkId, reason: Int) {
        val task = WorkStopTask(first as WorkProcessor, workSpecId, false, reason)
        (second as TaskExecutor).execute(task)
    }

    /** Walks the qualified-name chain up from [index], splitting it into package and class parts. */
    fun splitNameParts(index: Int): ValueTriple {
        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()
        var local = false
        var current = index
        while (current != -1) {
            val entry = (second as NamePool).names.get(current) as NameEntry
            val shortName = (first as StringPool).strings.get(entry.shortNameIndex) as String
            val ordinal = entry.kind.ordinal
            // Ordinal 1 goes to the package parts. Ordinals 0 and 2 go to the class parts, and 2
            // also marks the name as local. Any other ordinal throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw MissingBranchException(0)
                    }
                    classParts.addFirst(shortName)
                    local = true
                } else {
                    packageParts.addFirst(shortName)
                }
            } else {
                classParts.addFirst(shortName)
            }
            current = entry.parentIndex
        }
        return ValueTriple(packageParts, classParts, local)
    }
}
