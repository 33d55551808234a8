/*
 * Turns activity and process lifecycle callbacks into SDK tracking events and keeps repository
 * flags in step with them. Each activity resume compares the system notification setting with a
 * stored flag. When the two differ, or the opt-in query returns true, it saves the new state and
 * tracks a permission update. Process start tracks install, launch and foreground events, with
 * launch tied to the first onCreate through two atomic flags. Process stop tracks background and
 * resyncs the push token at most weekly. Repository reads block the calling thread through
 * runBlocking, while writes are launched on Dispatchers.IO without being awaited.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dorravex.android.application.MainApplication
import app.core.ClickModifiers
import config.Repository
import model.SdkEventType
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notifications.NotificationHelper
import app.tordanix.events.AppInstalledQuery
import app.tordanix.events.AppInstalledUpdate
import app.tordanix.events.DataStoreFlagChecker
import app.tordanix.events.LastPromptTimeQuery
import app.tordanix.events.LastPromptTimeUpdate
import app.tordanix.events.NotificationsOptInQuery
import app.tordanix.events.PermissionStateUpdate

class AppLifecycleObserver(
    var repository: Repository,
    val context: MainApplication
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set only by the first onCreate and cleared at the end of each onStart, so APP_LAUNCHED is
     * tracked on one start only.
     */
    val launchPending = AtomicBoolean(false)
    /**
     * Makes onCreate one-shot: getAndSet returns true on every later call, so launchPending is not
     * raised again.
     */
    val createdOnce = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = activity.intent
        intent?.data
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        val areEnabled = NotificationHelper(context).notificationManager.areNotificationsEnabled()
        // Blocks the caller, normally the main thread, until the stored flag has been read.
        val flag = runBlocking(EmptyCoroutineContext) { DataStoreFlagChecker(repository).check() }
        // Example: notifications on and stored flag false differ, so the update goes ahead; if
        // both are true, it goes ahead only when the opt-in query returns true.
        if (areEnabled == flag) {
            val optInPrompted = runBlocking(
                EmptyCoroutineContext,
                NotificationsOptInQuery(repository, null)
            ) as Boolean
            if (!optInPrompted) {
                return
            }
        }

        // store the current notification state
        CoroutineScope(Dispatchers.IO).launch(block = PermissionStateUpdate(repository, areEnabled, null))

        // report the current notification state
        val state = if (areEnabled) "opt-in" else "opt-out"
        // Tracked without waiting for the background write started just above.
        ClickModifiers.getInitializedSdk().trackEvent(
            SdkEventType.PERMISSION_UPDATE,
            mapOf("notifications" to state)
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onCreate(owner: LifecycleOwner) {
        if (!createdOnce.getAndSet(true)) {
            launchPending.set(true)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Read synchronously so the install event is decided and tracked before the launch and
        // foreground events.
        val isAppInstalled = runBlocking(
            EmptyCoroutineContext,
            AppInstalledQuery(repository, null)
        ) as Boolean
        if (isAppInstalled) {
            val sdk = ClickModifiers.getInitializedSdk()
            sdk.trackEvent(SdkEventType.APP_INSTALLED, null)
            // Launched only after the install event is tracked, and not awaited.
            CoroutineScope(Dispatchers.IO).launch(block = AppInstalledUpdate(repository, null))
        }

        if (launchPending.get()) {
            val sdk = ClickModifiers.getInitializedSdk()
            sdk.trackEvent(SdkEventType.APP_LAUNCHED, null)
        }

        val sdk = ClickModifiers.getInitializedSdk()
        sdk.trackEvent(SdkEventType.APP_FOREGROUNDED, null)

        // Cleared after the foreground event so later starts in the same process report only
        // APP_FOREGROUNDED.
        launchPending.getAndSet(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        val sdk = ClickModifiers.getInitializedSdk()
        sdk.trackEvent(SdkEventType.APP_BACKGROUNDED, null)

        // the push token is synced at most once a week
        val lastPrompt = (runBlocking(
            EmptyCoroutineContext,
            LastPromptTimeQuery(repository, null)
        ) as Number).toLong()
        // A stored time of 0 skips the week check, so the token is sent right away.
        if (lastPrompt != 0L) {
            val timeSinceLastPrompt = (runBlocking(
                EmptyCoroutineContext,
                LastPromptTimeQuery(repository, null)
            ) as Number).toLong()
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, one week, which fits in Int; a sync two
            // days ago gives 172,800,000, within the limit, so the method returns without
            // resyncing.
            if (System.currentTimeMillis() - timeSinceLastPrompt <= 7 * 24 * 60 * 60 * 1000) {
                return
            }
        }

        // The new time is saved only after this call returns, so a throw here keeps the old time
        // and the next stop tries again.
        ClickModifiers.getInitializedSdk().onPushTokenRefreshed(repository.getPushToken())

        val currentTimeMillis = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch(block = 
            LastPromptTimeUpdate(repository, currentTimeMillis, null)
        )
    }
}
