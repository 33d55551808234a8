/*
 * Builds tracking events from an event type and its arguments, adds installation, app-version and
 * stored identity data, and saves each event through the Repository on the IO dispatcher. Flushing
 * goes through the EventHandlerState: four event types flush at once, while the others flush only
 * when ten unsent events are queued and ten seconds have passed since the last flush. The
 * companion holds one process-wide tracker, which createInstance must set before instance or flush
 * is called.
 */
package app.tordanix.events

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import config.ApiClient
import config.Repository
import executor.SdkExecutor
import handlers.EventHandlerState
import logging.CountdownComposables
import model.TordanixEvent
import model.SdkEventType
import notifications.NotificationHelper
import profile.ProfileSync
import tracking.Tracker
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Records SDK events, stores them and flushes them to the events endpoint.
 */
class TordanixEventTracker {

    companion object {
        @JvmField
        val lazyTracker = lazy { SingletonHolder.instance }

        private var created: TordanixEventTracker? = null

        /** The tracker [createInstance] gave; throws IllegalStateException before that. */
        fun instance(): TordanixEventTracker = checkNotNull(created) { "Tordanix is not initialised" }

        /**
         * Every call returns the same lazily created tracker, and after clearInstance it sets that
         * tracker again.
         */
        fun createInstance(): TordanixEventTracker = lazyTracker.value.also { created = it }

        /** Forgets the tracker [createInstance] gave, before it is set up again. */
        fun clearInstance() {
            created = null
        }

        /** Sends the queued events now. */
        fun flush() = instance().eventHandler.flush()
    }

    lateinit var tordanixConfig: ApiClient
    var optedIn: Boolean = false
    lateinit var localDataStore: LocalDataStore
    lateinit var eventHandler: EventHandlerState
    lateinit var repository: Repository
    lateinit var executor: SdkExecutor
    var fallback: TordanixEventTracker? = null
    var tracker: Tracker? = null
    var isInitialized: Boolean = false
    var lifecycleObserver: app.lifecycle.AppLifecycleObserver? = null

    /**
     * Builds an event of the given type, stores it and flushes the queue when needed.
     */
    fun trackEvent(eventType: SdkEventType, args: Map<String, Any>?) {
        // Most repository reads use runBlocking, so trackEvent blocks its calling thread until
        // each read finishes.
        val handler = eventHandler
        // Copying the arguments lets the push-token branch add fields without changing the
        // caller's map. Null arguments stay null, and the event then carries no data.
        val params = args?.toMutableMap()
        val repository = handler.repository as Repository
        val installationId = runBlocking(EmptyCoroutineContext) { repository.getInstallationId() }
        val packageInfo = handler.packageInfo as PackageInfo
        val appVersion = packageInfo.versionName
        // From API 28 the long version code is used; older versions read the int versionCode
        // field.
        val appBuildNumber = (
            if (Build.VERSION.SDK_INT >= 28) PackageInfoCompat.getLongVersionCode(packageInfo)
            else packageInfo.versionCode.toLong()
        ).toString()
        if (eventType == SdkEventType.PUSH_TOKEN_REFRESHED && params != null) {
            // A push-token event must carry a String under pushToken, otherwise this cast throws.
            val pushToken = params["pushToken"] as String
            CoroutineScope(Dispatchers.IO).launch { repository.savePushToken(pushToken) }
            // Customer id, email and store id are added only when they are stored, so absent
            // values leave their keys out instead of writing nulls.
            val customerId = runBlocking(EmptyCoroutineContext) { repository.getCustomerId() }
            if (customerId != null) {
                params["customerId"] = customerId
            }
            val email = runBlocking(EmptyCoroutineContext) { repository.getEmail() }
            if (email != null) {
                params["email"] = email
            }
            val storeId = runBlocking(EmptyCoroutineContext) { repository.getStoreId() }
            if (storeId != null) {
                params["storeId"] = storeId
            }
        }
        val eventId = io.sentry.g("toString(...)")
        val timestamp = (handler.dateFormat as SimpleDateFormat).format(Calendar.getInstance().time)
        val typeId = eventType.id
        val trackingId = runBlocking(EmptyCoroutineContext) { repository.getTrackingId() }
        val sourceId = handler.sourceId as String?
        val event = TordanixEvent(
            id = eventId,
            timestamp = timestamp,
            sourceId = sourceId,
            installationId = installationId,
            appVersion = appVersion,
            appBuildNumber = appBuildNumber,
            eventType = typeId,
            data = params,
            trackingId = trackingId
        )
        if (CountdownComposables.logLevel <= 3) {
            Log.d("TordanixSDK Events", "Track event -  $event")
        }
        CoroutineScope(Dispatchers.IO).launch { repository.saveEvent(event) }
        val type = event.eventType
        // These four types flush at once, whatever the queue size or timing; all other types go
        // through the count and interval check.
        if (type != "pushTokenRefreshed" && type != "appForegrounded"
            && type != "appBackgrounded" && type != "notificationReceived"
        ) {
            val events = runBlocking(EmptyCoroutineContext) { repository.getEvents() }
            val unflushedCount = events.count { !it.flushed }
            // Flush once 10 unsent events are queued, at most once every 10 seconds
            if (unflushedCount >= 10) {
                // Example: with the last flush at 1_000_000 ms, a call at 1_008_000 ms is refused
                // because the limit is 1_010_000. A call at 1_010_000 or later flushes and stores
                // the new time.
                val canFlush = System.currentTimeMillis() >= TimeUnit.SECONDS.toMillis(10L) + handler.lastFlushTime
                if (!canFlush) {
                    if (CountdownComposables.logLevel <= 3) {
                        Log.d(
                            "TordanixSDK Network",
                            "Attempted to flush events but not enough time has passed since the last flush."
                        )
                    }
                }
                if (canFlush) {
                    // The time is recorded before flushing, so the 10-second wait starts from this
                    // attempt.
                    handler.lastFlushTime = System.currentTimeMillis()
                    handler.flush()
                }
            }
        } else {
            handler.flush()
        }
        // An identified profile is pushed to ProfileSync and the method returns. A deidentified
        // profile has its stored data cleared in the background.
        if (type == "profileIdentified") {
            ProfileSync.getInstance().update(repository.getProfileIdentity())
            return
        }
        if (type == "profileDeidentified") {
            CoroutineScope(Dispatchers.IO).launch { repository.clearProfile() }
        }
    }

    fun onPushTokenRefreshed(tokenValue: String?) {
        val context = tordanixConfig.context as Context
        var optedIn = false
        // The local optedIn shows whether the system allows notifications and leaves the optedIn
        // property unchanged.
        if (NotificationHelper(context).notificationManager.areNotificationsEnabled()) {
            optedIn = true
        }
        val notificationOptInOutStr = if (optedIn) "opt-in" else "opt-out"

        // A null token is sent as an empty string, so the String cast in trackEvent still
        // succeeds.
        trackEvent(
            SdkEventType.PUSH_TOKEN_REFRESHED,
            mapOf(
                "pushToken" to (tokenValue ?: ""),
                "notifications" to notificationOptInOutStr
            )
        )
    }
}
