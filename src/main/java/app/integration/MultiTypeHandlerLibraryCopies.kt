package app.integration

import analytics.PushNotificationBuilder
import analytics.PushTokenRegistrar
import androidx.credentials.playservices.HiddenActivity
import app.coroutine.state.UserPreferences
import app.login3.LoginCallbacks
import app.main.MainActivityCallback
import auth.CustomerAccessTokenInput
import binders.BinderTarget4
import binders.BinderTarget7
import callbacks.ResultCallback
import checkout.core.CustomerCreateInput
import checkout.core.MutationWriter
import checkout.core.QueryBuilder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.renberix.analytics.Renberix
import com.dorravex.android.application.MainApplication
import com.dorravex.android.main.MainActivity
import com.dordavel.channel.plugin.android.open.option.Language
import common.Repository
import config.ConfigLoaded
import events.PendingEvent
import filters.JobIdFilter
import graphql.GraphQlOperation
import io.channel.plugin.android.feature.chat.binder.ChatTitleBinder
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.api.Channel
import io.intercom.android.sdk.survey.ui.components.e_2
import kotlin.jvm.internal.r_2
import logs.DropReason
import logs.DroppedLogs
import mapping.CursorMapper
import media.OffsetClamper
import media.StreamMetadata
import messenger.MessengerBinderTarget
import persistence.EventStore
import result.CallbackResult
import result.ResultListener
import snapshot.LoadingState2
import storage.PreferenceStore
import sync.Executable
import timber.log.Timber
import uploader.EventStoreHolder
import uploader.MessageState
import util.SheetFragmentBase

// Copies of library code that the minifier merged into MultiTypeHandler, kept as they stood in the
// class: Compose runtime's apply-observer registration (the Function2 constructor, kind 18), the
// Channel.io SDK's chat-title and app-messenger binder callbacks (they call the SDK's compiled
// binders through synthetic accessors), androidx.credentials' HiddenActivity success callbacks
// (onSuccess kinds 0, 1 and 2), an activity-result callback wrapper whose lambda and result types
// exist nowhere, Google datatransport's event store and uploader work (execute: kinds 7, 8, 9 and
// the pending-event resend) and Media3's seek-map offset clamp. Nothing in the project constructs
// MultiTypeHandler for these; they reach the libraries' non-public parts, so this file stays out
// of the build.

internal class MultiTypeHandlerLibraryCopies(@JvmField val target: Any?, @JvmField val kind: Int) :
    BinderTarget7, OffsetClamper, Executable, BinderTarget4, MessengerBinderTarget, ResultListener {

    /**
     * Wraps a two-argument function and always uses kind 18.
     */
    constructor(function: Function2<*, *, *>) :
            this(function as r_2, 18)

    fun registerCallback() {
        val observer = target as r_2
        synchronized(LoadingState2.lock) {
            // Builds a new list instead of mutating the old one, so a reader holding the previous
            // list keeps a stable snapshot. The write is serialized on the shared lock.
            LoadingState2.observers = LoadingState2.observers + observer
        }
    }

    override fun bindChatTitle(
        channel: Channel,
        userProvided: Map<String, Any>,
        userData: Map<String, Any>,
        customAttributes: Map<String, Any>,
        tags: Collection<String>,
        options: Map<String, Any>,
        language: Language
    ) {
        ChatTitleBinder.a(
            target as ChatTitleBinder,
            channel,
            userProvided,
            userData,
            customAttributes,
            tags,
            options,
            language
        )
    }

    override fun bindAppMessenger(
        channel: Channel,
        options: Map<String, Any>,
        tags: Collection<String>,
        language: Language
    ) {
        AppMessengerBinder.a(
            target as AppMessengerBinder,
            channel,
            options,
            tags,
            language
        )
    }

    fun onSuccess(value: Any?) {
        when (kind) {
            0, 1, 2 -> {
                val code = HiddenActivity.c
                (target as ComposeTintState).invoke(value)
            }
        }
    }

    override fun onResult(value: Any?) {
        // The value must be a CallbackResult, or the cast throws before the callback runs.
        val result = value as CallbackResult
        (target as ResultCallback).invoke(result)
    }

    override fun execute(): Any? {
        // Kinds 7, 8 and 9 run database work on an EventStore. Any other kind resends the pending
        // events from a MessageState.
        return when (kind) {

            7 -> {
                val store = target as EventStore
                val defaultCount = DroppedLogs.DEFAULT

                val repository = Repository(22, false)
                repository.value = null
                repository.items = ArrayList<Any?>()
                repository.extra = null
                repository.label = ""
                val map = HashMap<Pair<String, Int>, Int>()

                val db = store.openWritableDatabase()
                db.beginTransaction()
                // The transaction is marked successful only after the query result is built. On an
                // exception, endTransaction in the finally block rolls it back, and nothing is
                // returned.
                val stats = try {
                    val latest = EventStore.query(
                        db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", emptyArray()),
                        CursorMapper(store, map, repository, 19)
                    ) as DroppedLogs
                    db.setTransactionSuccessful()
                    latest
                } finally {
                    db.endTransaction()
                }
                stats
            }

            8 -> {
                val store = target as EventStore
                // Rows strictly older than now minus the retention are expired. For example, now
                // 10_000 with retention 3_000 removes rows with timestamp_ms below 7_000. A row at
                // exactly 7_000 stays.
                val oldestAllowed =
                    store.clock.now() - store.config.retentionMs

                var deleted = 0
                val db = store.openWritableDatabase()
                db.beginTransaction()
                try {
                    val args = arrayOf(oldestAllowed.toString())

                    // Dropped counts are recorded per transport before the delete, using the same
                    // cutoff arguments. Inside one transaction, the recorded counts cover exactly
                    // the rows removed below.
                    db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val qty = cursor.getInt(0)
                            val transport = cursor.getString(1)
                            store.recordDropped(
                                qty = qty, reason = DropReason.MESSAGE_TOO_OLD, transportName = transport
                            )
                        }
                    }

                    // Returns the number of rows removed. If any step throws, endTransaction rolls
                    // back both the delete and the recorded drops, and the exception propagates.
                    deleted =
                        db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                deleted
            }

            9 -> {
                val holder = (target as EventStoreHolder).eventStore as EventStore
                val db = holder.openWritableDatabase()
                db.beginTransaction()
                // Clearing the dropped-event table and stamping the upload time are committed
                // together, so one never happens without the other.
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${holder.clock.now()}") .execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                null
            }

            else -> {
                val holder = target as MessageState

                // Each event matched by the filter is passed to the sender in order. An empty
                // result sends nothing, and null is returned either way.
                val events = (holder.store as EventStore).filterEvents(JobIdFilter(12)) as Iterable<PendingEvent>

                events.forEach { event ->
                    holder.sender.send(event, 1, false)
                }
                null
            }
        }
    }

    // Scales the offset by the rate and clamps the result to the valid index range.
    override fun clampOffset(offset: Long): Long {
        val range = target as StreamMetadata
        // Converts the offset in millionths to an index at the given rate. For example, offset
        // 2_000_000 at rate 48_000 gives 96_000, which is then held within 0 to count - 1.
        val bytes = (offset * range.rate / 1_000_000L)

        return SheetFragmentBase.clamp(bytes, 0L, range.count - 1L)
    }
}
