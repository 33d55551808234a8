/*
 * Follows pushes from their arrival to the screen they open: a RemoteMessage through
 * MessagingService to a posted notification, whose saved tap intent is fed to SplashActivity to
 * get the intent for MainActivity with its resolved deep link. It also schedules an
 * AutomaticPushNotification as an alarm and fires it, and checks that the topic subscription work
 * enqueued on MainActivity's start succeeds. Frames are paused before each test, so the clock
 * moves only as settle idles the main looper. Tests that start the splash first start the platform
 * server, which the @After step stops.
 */
package com.dorravex.android.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.navigation.DeepLinkType
import app.startup.FirstStartupServiceLazy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.main.MainActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.config.AutomaticPushNotification
import com.google.firebase.messaging.RemoteMessage
import constants.AppConstants
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import platformserver.PlatformServer

/** A push from the host to the screen it links to, and a scheduled push at its time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PushNotificationTest {
    private val context = RuntimeEnvironment.getApplication()
    private var server: PlatformServer? = null

    @Before
    fun pauseFrames() {
        // With frames paused, a splash that keeps requesting frames can't make setup() run without
        // end.
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun posted(): List<Notification> = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /** Runs the main looper (and lets background work go on) until [done], for at most about 30 s. */
    private fun settle(done: () -> Boolean) {
        // Checks done before each round; 600 rounds of 250 ms looper time plus a 50 ms real sleep.
        // It returns quietly when rounds run out, leaving the failure to the caller's assertion.
        for (round in 0 until 600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The real sleep lets the app's background threads go on between looper rounds.
            Thread.sleep(50)
        }
    }

    /** Starts SplashActivity with [intent] and gives the intent of the activity it opens. */
    private fun startSplash(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, unlike the peek used to wait for it.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aMessageFromTheHostPostsItsNotificationWhoseTapOpensTheAppAtItsLink() {
        server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
        // The host's part: the service as Android creates it, handed FCM's message.
        val message = Bundle().apply {
            putString("pushType", "CAMPAIGN_NOTIFICATION")
            // As the assertions show, "summer/category" resolves to type Category with "summer" as
            // its extra.
            putString("deeplink", "summer/category")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Summer sale")
            putString("gcm.n.body", "Up to 30% off")
        }
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage(message))

        val notification = posted().single()
        assertEquals("Summer sale", notification.extras.getString(Notification.EXTRA_TITLE))
        // The notification's saved intent is started as a tap would start it.
        val main = startSplash(shadowOf(notification.contentIntent).savedIntent)
        assertEquals(DeepLinkType.Category, main.getSerializableExtra("DEEP_LINK_TYPE"))
        assertEquals("summer", main.getStringExtra("DEEP_LINK_EXTRA"))
    }

    @Test
    fun aPushWhoseLinkNamesNoTypeOpensTheMainScreen() {
        server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
        // A link with only "summer" names no type, so the splash opens MainActivity with type
        // Main.
        val main = startSplash(Intent(context, SplashActivity::class.java).putExtra("deeplink", "summer"))
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(DeepLinkType.Main, main.getSerializableExtra("DEEP_LINK_TYPE"))
    }

    @Test
    fun aScheduledPushIsPostedByTheManifestsReceiverWhenItsAlarmGoesOff() {
        // Per the assertions, 60 becomes a delay of 60 s, the first text the notification's body,
        // the last its title and "summer/category" its deeplink.
        val welcome = AutomaticPushNotification("Have a look at the new season", "newUser", 60, "summer/category", "Welcome")
        FirstStartupServiceLazy(context, AppConstants(context)).scheduleNewUserNotifications(listOf(welcome))
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        // 2 s of tolerance covers the time between scheduling and reading the clock.
        assertEquals(60_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 2_000.0)
        assertTrue(posted().isEmpty())

        // The host's part: the alarm goes off at its time.
        alarms.fireAlarm(alarm)
        // Idling runs the receiver's work queued on the main looper, so the notification is posted
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val notification = posted().single()
        assertEquals("Welcome", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Have a look at the new season", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("summer/category", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deeplink"))
    }

    @Test
    fun theTopicSubscriptionWorkerThatMainActivityEnqueuesRuns() {
        server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
        // WorkManager is one per process: earlier tests' starts enqueued the worker too, and one whose test
        // ended while it ran stays running, so only this start's work counts.
        fun infos() = WorkManager.getInstance(context).getWorkInfosByTag(PushNotificationTopicSubscriptionWorker::class.java.name).get()
        // Ids already present before this start, so that only this start's work is judged.
        val earlier = infos().map { it.id }.toSet()
        Robolectric.buildActivity(MainActivity::class.java, startSplash(Intent(context, SplashActivity::class.java))).setup()
        fun states() = infos().filter { it.id !in earlier }.map { it.state }
        // Needs at least one new work info, so an empty list can't pass as all finished.
        settle { states().isNotEmpty() && states().all { it.isFinished } }
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), states().toSet())
    }
}
