package app.consent6

import com.google.firebase.messaging.FirebaseMessaging
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import collect.FrozenList
import collect.ListFactory
import com.google.android.gms.tasks.SuccessContinuation
import common.FieldBag
import encoding.PayloadEncoding
import executors.TaskRunner
import futures.CompleterAttacher
import futures.FutureCompleter
import guard.GuardedBlock
import media.MediaTrackGroup
import metrics.ClientStats
import metrics.DropReason
import metrics.DroppedCount
import metrics.GlobalStats
import metrics.SourceMetrics
import metrics.StorageStats
import metrics.TimeWindow
import nodes.ElementNode
import nodes.TreeNode
import priority.PriorityCodes
import records.SharedRecord
import scheduling.EventScheduler
import scheduling.TaggedRunnable
import storage.DatabaseFunction
import storage.EventStore
import storage.StorageConfig
import storage.StoredEvent
import tasks.FlagRunnable
import tasks.ImmediateExecutor
import tasks.LogUtil
import tracks.TrackCandidate
import tracks.TrackInfoFactory
import tracks.TrackParameters
import transport.EncodedBytes
import transport.TransportEvent
import transport.TransportTarget
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import android.app.Activity
import common.DateTimes
import io.sentry.G_2
import io.sentry.M1_2
import io.sentry.R1_2
import io.sentry.X_2
import io.sentry.h2_2
import io.sentry.i0
import io.sentry.m1_2
import io.sentry.n1_2
import io.sentry.p2_2
import io.sentry.q2
import io.sentry.r2_2
import io.sentry.s2
import io.sentry.u2_2
import sessions.SessionUpdater
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

// Library code that the minifier merged into MultiTaskAdapter: jsoup's node collector (visit),
// Google's transport runtime SQLite event store (apply: write, read, client metrics; execute: the
// guarded store), media3's track candidates (create), a future completer's attachment
// (attachCompleter), FirebaseMessaging's token continuation (then), and Sentry's own callbacks: the
// scope's session update (b), the transaction binding (d) and the activity frames measurements (f). They reach the libraries'
// non-public parts, so this file stays out of the build.
internal class MultiTaskAdapterLibraryCopies(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseId: Int
) : NodeVisitor, SuccessContinuation<Any?, Any?>, TrackInfoFactory, m1_2, u2_2, n1_2, GuardedBlock, DatabaseFunction,
    CompleterAttacher {
    override fun visit(node: TreeNode?, depth: Int) {
        // Only element nodes are tested against the filter. Matching nodes are appended to the
        // output list in visit order.
        if (node is ElementNode) {
            if ((first as NodeFilter).matches(second as ElementNode?, node)) {
                (third as NodeList).add(node)
            }
        }
    }

    override fun apply(o: Any?): Any? {
        val cacheFull = DropReason.CACHE_FULL
        val target = third
        val source = second
        val owner = first
        when (caseId) {
            17 -> {
                // Stores one event, split into payload rows when it is bigger than one row allows
                val database = o as SQLiteDatabase
                val store = owner as EventStore
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val usedBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.config
                val maxStorageBytes = config.maxStorageBytes
                val event = source as TransportEvent
                val transportName = event.transportName
                val result: Long
                // Storage in use is page_size * page_count. At or over the limit, nothing is
                // written: one CACHE_FULL drop is recorded for this transport and -1 is returned
                // instead of a row id.
                if (usedBytes >= maxStorageBytes) {
                    store.recordDropped(1L, cacheFull, transportName)
                    result = -1L
                } else {
                    val context = target as TransportTarget
                    val existingId = EventStore.findContextId(database, context)
                    val contextId: Long
                    // Transport contexts are reused. A new row is inserted only when none matches,
                    // starting with next_request_ms of 0.
                    if (existingId != null) {
                        contextId = existingId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", context.backendName)
                        values.put("priority", PriorityCodes.toValue(context.priority))
                        values.put("next_request_ms", 0)
                        val extras = context.extras
                        if (extras != null) {
                            // Base64 flag 0 is Base64.DEFAULT.
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    val payload = event.payload
                    val bytes = payload.bytes
                    val maxBlobBytes = config.maxBlobBytesPerRow
                    // A payload equal to the limit, or an empty one, still counts as inline. Only
                    // larger payloads leave the events.payload column as an empty array and go to
                    // event_payloads.
                    val inline = bytes.size <= maxBlobBytes
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", event.eventMillis)
                    values.put("uptime_ms", event.uptimeMillis)
                    values.put("payload_encoding", payload.encoding.name)
                    values.put("code", event.code)
                    values.put("num_attempts", 0)
                    values.put("inline", inline)
                    values.put("payload", if (inline) bytes else ByteArray(0))
                    val eventId = database.insert("events", null, values)
                    if (!inline) {
                        // Splits the payload into ceil(size / maxBlob) rows, numbered from 1. For
                        // example, 2500 bytes with a 1000-byte limit gives 3 chunks covering
                        // [0,1000), [1000,2000) and [2000,2500). The min() keeps the last chunk
                        // short instead of reading past the array.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobBytes).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                bytes, (sequence - 1) * maxBlobBytes, Math.min(sequence * maxBlobBytes, bytes.size)
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes its own row keyed by the new event id. An event
                    // with no metadata writes no rows here.
                    for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String?)
                        metadataValues.put("value", entry.value as String?)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    result = eventId
                }
                return result
            }
            18 -> {
                // Reads stored events, joining payload chunks for events that were not stored inline
                val cursor = o as Cursor
                val store = owner as EventStore
                while (cursor.moveToNext()) {
                    // Column order expected from the query: 0 id, 1 transport name, 2 timestamp, 3
                    // uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag.
                    val id = cursor.getLong(0)
                    val isInline = cursor.getInt(7) != 0
                    val builder = SharedRecord()
                    builder.extras = HashMap<Any?, Any?>()
                    // A row without a transport name aborts the whole read with an exception
                    // rather than being skipped.
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.name = transportName
                    builder.timing = cursor.getLong(2)
                    builder.uptime = cursor.getLong(3)
                    if (isInline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding column falls back to the store's default encoding.
                        val encoding =
                            if (encodingName == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.content = EncodedBytes(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding =
                            if (encodingName == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        // Ordering by sequence_num is what restores the original byte order.
                        // Reading the chunks in any other order would corrupt the joined payload.
                        val payloadCursor = store.database()
                            .query(
                                "event_payloads", arrayOf("bytes"), "event_id = ?",
                                arrayOf(id.toString()), null, null, "sequence_num"
                            )
                        val bytes: ByteArray
                        try {
                            val chunks = ArrayList<ByteArray>()
                            // The first pass only collects the chunks and sums their sizes, so the
                            // output array can be allocated once at the exact length before
                            // copying.
                            var total = 0
                            while (payloadCursor.moveToNext()) {
                                val blob = payloadCursor.getBlob(0)
                                chunks.add(blob)
                                total += blob.size
                            }
                            bytes = ByteArray(total)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                                offset += chunk.size
                            }
                        } finally {
                            // The chunk cursor is closed even if a read or copy throws, because it
                            // is opened once per non-inline row.
                            payloadCursor.close()
                        }
                        builder.content = EncodedBytes(encoding, bytes)
                    }
                    // The code is set only when the column holds a value, so a NULL code stays
                    // unset on the rebuilt event.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    val event = builder.build() as TransportEvent
                    val context = target as TransportTarget
                    val stored = StoredEvent(id, context, event)
                    (source as ArrayList<Any?>).add(stored)
                }
                return null
            }
            else -> {
                // Builds the client metrics from the dropped-event counts and the storage state
                val cursor = o as Cursor
                val store = owner as EventStore
                val droppedBySource = source as HashMap<String?, ArrayList<DroppedCount>>
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason = DropReason.REASON_UNKNOWN
                    // Codes 1 to 6 map to fixed drop reasons and 0 means unknown. Any other code
                    // is logged and also counted as REASON_UNKNOWN, so it is never dropped from
                    // the totals.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD
                        } else if (reasonCode == 2) {
                            reason = cacheFull
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR
                        } else {
                            LogUtil.log(
                                reasonCode, "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                        }
                    }
                    val count = cursor.getLong(2)
                    // The per-source list is created on the first row seen for that source. Later
                    // rows for the same source append to it.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, ArrayList())
                    }
                    (droppedBySource.get(logSource) as MutableList<DroppedCount>).add(DroppedCount(count, reason))
                }
                val bag = target as FieldBag
                for (entry in droppedBySource.entries) {
                    SourceMetrics.EMPTY_MARKER
                    ArrayList<Any?>()
                    val key = entry.key
                    val list = Collections.unmodifiableList(entry.value)
                    val metrics = SourceMetrics(key, list)
                    (bag.sourceList as ArrayList<SourceMetrics>).add(metrics)
                }
                val now = store.clock.getTime()
                val database = store.database()
                // The last upload time is read inside a transaction. The window runs from that
                // time to the current clock time.
                database.beginTransaction()
                val window = try {
                    val stateCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOfNulls<String>(0)
                    )
                    val timeWindow = try {
                        stateCursor.moveToNext()
                        val lastUpload = stateCursor.getLong(0)
                        TimeWindow(lastUpload, now)
                    } finally {
                        stateCursor.close()
                    }
                    database.setTransactionSuccessful()
                    timeWindow
                } finally {
                    database.endTransaction()
                }
                bag.timeWindow = window
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val usedBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorageBytes = StorageConfig.DEFAULT.maxStorageBytes
                val storageStats = StorageStats(usedBytes, maxStorageBytes)
                bag.globalStats = GlobalStats(storageStats)
                bag.appNamespace = store.packageNameProvider.get() as String?
                return ClientStats(
                    bag.timeWindow as TimeWindow?,
                    Collections.unmodifiableList(bag.sourceList as ArrayList<SourceMetrics>),
                    bag.globalStats as GlobalStats?,
                    bag.appNamespace as String?
                )
            }
        }
    }

    override fun create(type: Int, group: MediaTrackGroup, support: IntArray): FrozenList {
        val builder = ListFactory.builder()
        var index = 0
        // One candidate is built per track in the group, with the support flags at the same index.
        // The support array must have at least group.length entries.
        while (index < group.length) {
            val supportFlags = support[index]
            val language = second as String?
            val label = third as String?
            val parameters = first as TrackParameters?
            builder.add(TrackCandidate(type, group, index, parameters, supportFlags, language, label))
            index++
        }
        return builder.build()
    }

    override fun execute(): Any? {
        val scheduler = first as EventScheduler
        val store = scheduler.eventStore as EventStore
        val context = second as TransportTarget
        val event = third as TransportEvent
        val tag = "TRuntime.".concat("SQLiteEventStore")
        // Log level 3 is Log.DEBUG, so the message string is only built when debug logging is
        // enabled for this tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                "Storing event with priority=" + context.priority + ", name=" + event.transportName +
                    " for destination " + context.backendName
            )
        }
        // The event is written through case 17 inside a transaction. Work is scheduled for the
        // context even when the store was full and the write returned -1.
        store.inTransaction(MultiTaskAdapter(store, event, context, 17)) as Long
        scheduler.workScheduler.schedule(context, 1, false)
        return null
    }

    override fun attachCompleter(completer: FutureCompleter): Any? {
        val cancelled = AtomicBoolean(false)
        // The listener receives the shared flag and runs directly on the completing thread through
        // the immediate executor. The task is given the same flag.
        val cancelListener = FlagRunnable(cancelled, 0)
        val executor = ImmediateExecutor
        val future = completer.future
        if (future != null) {
            future.addListener(cancelListener, executor)
        }
        val task = TaggedRunnable(cancelled, completer, third as Function0<*>?, 3)
        (first as TaskRunner).execute(task)
        // The returned string is handed back to the completer mechanism as this attachment's
        // description.
        return second as String?
    }

    override fun then(o: Any?): Task<Any?> {
        val token = o as String?
        return FirebaseMessaging.b(
            first as FirebaseMessaging?, second as String?, third as com.google.firebase.messaging.s?, token
        ) as Task<Any?>
    }

    override fun b(session: r2_2?) {
        var crashedOrErrored = false
        val updater = first as SessionUpdater
        if (session != null) {
            val event = second as M1_2
            // An event carrying an exception marks the session Crashed. An event for which e() is
            // true still counts as errored, even without a crash.
            val hasException = event.d() != null
            var abnormalMechanism: String? = null
            var state: q2?
            if (hasException) {
                state = q2.Crashed
            } else {
                state = null
            }
            if (q2.Crashed == state || event.e()) {
                crashedOrErrored = true
            }
            val request = event.d
            val headers = request?.f
            // The user agent is taken from the request headers only when a request with a
            // "user-agent" header is present. Otherwise it is null.
            val userAgent: String? = if (headers != null && headers.containsKey("user-agent")) {
                event.d.f.get("user-agent") as String?
            } else {
                null
            }
            val hint = io.channel.com.bumptech.glide.c_2.D(third as G_2?)
            // An abnormal-exit hint overrides the state to Abnormal and supplies the mechanism
            // name.
            if (hint is io.sentry.hints.a_2) {
                abnormalMechanism = hint.e()
                state = q2.Abnormal
            }
            // The timestamp is applied only when the update reports a change and the resulting
            // status is not Ok.
            if (session.c(state, userAgent, crashedOrErrored, abnormalMechanism) && session.g != q2.Ok) {
                session.b(DateTimes.now())
            }
            return
        }
        (updater.options as h2_2).logger.j(R1_2.INFO, "Session is null on scope.withSession")
    }

    override fun d(transaction: i0?) {
        val tracker = first as io.sentry.android.core.internal.gestures.f_2
        val pending = third as i0?
        if (transaction == null) {
            (second as X_2).A(pending)
            return
        }
        tracker.c.logger
            .j(
                R1_2.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                pending!!.name
            )
    }

    override fun f(tracer: s2?) {
        val finished = first as p2_2
        val delegate = second as u2_2?
        delegate?.f(tracer)
        val frames = finished.r.i
        if (frames != null) {
            val integration = frames.a
            val activity = (frames.b as WeakReference<*>).get() as Activity?
            if (activity != null) {
                val transactionId = finished.a
                val tracker = integration.q
                val lock = (tracker.extras as io.sentry.util.a_2).a()
                // Records the frame counts seen since the activity started as measurements of this transaction
                lock.use {
                    if (!tracker.isAvailable()) {
                        return@use
                    }
                    tracker.runOnUiThread(io.sentry.android.core.b_2(tracker, activity, 1), null)
                    var difference: io.sentry.android.core.c_2? = null
                    // The start-time counts are removed, not just read, so each activity's frames
                    // are attributed to one transaction at most.
                    val atStart = (tracker.timing as WeakHashMap<Any?, Any?>).remove(activity)
                        as io.sentry.android.core.c_2?
                    if (atStart != null) {
                        val current = tracker.currentFrameCounts()
                        if (current != null) {
                            // The measurement is the difference since the activity started. For
                            // example, 500 total frames now against 120 at start gives 380 frames.
                            val totalFrames = current.a - atStart.a
                            val slowFrames = current.b - atStart.b
                            val frozenFrames = current.c - atStart.c
                            difference = io.sentry.android.core.c_2(totalFrames, slowFrames, frozenFrames)
                        }
                    }
                    if (difference == null) {
                        return@use
                    }
                    val total = difference.a
                    val frozen = difference.c
                    val slow = difference.b
                    // When all three differences are zero, no measurements are stored for the
                    // transaction.
                    if (total == 0 && slow == 0 && frozen == 0) {
                        return@use
                    }
                    val totalValue = io.sentry.protocol.i_2(total, "none")
                    val slowValue = io.sentry.protocol.i_2(slow, "none")
                    val frozenValue = io.sentry.protocol.i_2(frozen, "none")
                    val measurements = HashMap<String, Any?>()
                    measurements.put("frames_total", totalValue)
                    measurements.put("frames_slow", slowValue)
                    measurements.put("frames_frozen", frozenValue)
                    (tracker.content as ConcurrentHashMap<Any?, Any?>).put(transactionId, measurements)
                }
            } else {
                val options = integration.d
                if (options != null) {
                    options.logger
                        .j(
                            R1_2.WARNING,
                            "Unable to track activity frames as the Activity %s has been destroyed.",
                            frames.c as String?
                        )
                }
            }
        }
        val collector = finished.q
        if (collector != null) {
            // The collector's result is published through the shared AtomicReference so the caller
            // can read it after this callback returns.
            val list = collector.f(finished)
            (third as AtomicReference<Any?>).set(list)
        }
    }
}
