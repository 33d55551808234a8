/*
 * Drives MessagingService under Robolectric with hand-built RemoteMessage bundles, then reads what
 * the shadow NotificationManager holds to see which provider took each message. Setup grants the
 * notification permission, creates the service through its lifecycle and hands it the preferences
 * and constants the test also reads and writes. PushBridge.companyId and
 * PushNotificationBuilder.companyId are shared state that choose the provider for a message, so
 * tests set them before sending and the @After step clears them. The token test adds a registered
 * SDK instance and waits on its task handler before reading the tracked events.
 */
package com.dorravex.android.notifications

import analytics.PushBridge
import analytics.PushNotificationBuilder
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.coroutine.state.UserPreferences
import com.google.firebase.messaging.RemoteMessage
import config.SdkConfig
import config.region.InitConfig
import constants.AppConstants
import core.SdkInstanceManager
import events.TrackedEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.model.InstanceInfo
import sdk.model.SdkInstance
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A push message through MessagingService: which provider takes it and the notification it gives. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var service: MessagingService
    private lateinit var preferences: UserPreferences

    @Before
    fun setUp() {
        // Granted up front, so a missing permission is never the reason a test sees no
        // notification.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service = Robolectric.setupService(MessagingService::class.java)
        // The service gets this same instance, so the test's direct writes (the notifications
        // switch) and reads (fcmToken) are the ones the service sees.
        preferences = UserPreferences(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        service.vennSharedPreferences = preferences
        service.appConstants = AppConstants(context)
    }

    @After
    fun resetProviders() {
        // These fields outlive a test; a leftover id would route later tests' messages to that
        // provider.
        PushBridge.companyId = ""
        PushNotificationBuilder.companyId = ""
    }

    /**
     * Data pairs become plain bundle strings; the gcm.n.* keys give RemoteMessage a notification
     * part, flagged by gcm.n.e only when a title or body is given. For example, message("a" to
     * "b", title = "T") builds {a=b, gcm.n.e=1, gcm.n.title=T}.
     */
    private fun message(vararg data: Pair<String, String>, title: String? = null, body: String? = null): RemoteMessage {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        if (title != null || body != null) bundle.putString("gcm.n.e", "1")
        title?.let { bundle.putString("gcm.n.title", it) }
        body?.let { bundle.putString("gcm.n.body", it) }
        return RemoteMessage(bundle)
    }

    private fun posted(): List<Notification> =
        shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun theAppsOwnPushBecomesANotificationWithItsTitleBodyDeepLinkAndChannel() {
        service.onMessageReceived(
            message("pushType" to "RESTOCK_NOTIFICATION", "deeplink" to "shopapp://products/p1",
                title = "Back in stock", body = "Your size is back"),
        )

        // Looked up by the id the app's own notification is expected under, rather than through
        // posted().
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(987234)
        assertEquals("Back in stock", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your size is back", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("${context.packageName}.notifications", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("shopapp://products/p1", tap.getStringExtra("deeplink"))
        // The tap intent carries the message's deeplink and an analytics event named after its
        // RESTOCK_NOTIFICATION push type.
        assertEquals("opened_restock_push_notification", tap.getStringExtra("ANALYTICS_EVENT_EXTRA"))
    }

    @Test
    fun theAppsOwnPushIsDroppedWhenTheUserTurnedNotificationsOff() {
        // commit() stores the switch synchronously, so it is already saved when onMessageReceived
        // reads it.
        preferences.preferences.edit().putBoolean("notifications", false).commit()

        service.onMessageReceived(message("pushType" to "CAMPAIGN_NOTIFICATION", title = "Sale", body = "Today only"))

        assertTrue(posted().isEmpty())
    }

    @Test
    fun aRenberixPushIsPostedByItsBuilderOnItsOwnChannelWithItsLink() {
        // With the builder's id set, the "_k" message goes to the Renberix builder; the next test
        // sends the same key without the id.
        PushNotificationBuilder.companyId = "ABC123"

        service.onMessageReceived(
            message("_k" to "{}", "title" to "Sale", "body" to "Up to 50% off", "channel_id" to "offers",
                "url" to "shopapp://categories/sale", "notification_tag" to "sale"),
        )

        // Channel, title, body and link all come from the data keys, since this message has no
        // gcm.n notification part.
        val notification = posted().single()
        assertEquals("offers", notification.channelId)
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Up to 50% off", notification.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("shopapp://categories/sale", tap.dataString)
        assertEquals(context.packageName, tap.`package`)
        // The "_k" payload is passed on to the tap intent under its prefixed extra name.
        assertEquals("{}", tap.getStringExtra("com.renberix._k"))
    }

    @Test
    fun withoutItsKeyARenberixPushFallsThroughToTheAppsOwnNotification() {
        service.onMessageReceived(message("_k" to "{}", "title" to "Sale", title = "Sale", body = "Up to 50% off"))

        val notification = posted().single()
        assertEquals("${context.packageName}.notifications", notification.channelId)
        // The message has no deeplink key, so the fallback's tap intent has no deeplink extra.
        assertNull(shadowOf(notification.contentIntent).savedIntent.getStringExtra("deeplink"))
    }

    @Test
    fun aMoEngagePushGoesToMoEngageOnlyWhileItsAppIdIsSet() {
        val moEngagePush = message("push_from" to "moengage", "gcm_campaign_id" to "c1", title = "Hi", body = "There")
        // While the id is set, the MoEngage message posts nothing here; once cleared, the same
        // message reaches the app's own notification with its title "Hi".
        PushBridge.companyId = "APP123"

        service.onMessageReceived(moEngagePush)
        assertTrue(posted().isEmpty())

        PushBridge.companyId = ""
        service.onMessageReceived(moEngagePush)
        assertEquals("Hi", posted().single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aNewTokenGoesToMoEngagesFcmControllerWhichReportsItOncePerChange() {
        PushBridge.companyId = "APP123"
        // Registering an instance for APP123 makes defaultInstance non-null for the token path.
        SdkInstanceManager.register(SdkInstance(InstanceInfo("APP123", true), InitConfig("APP123"), SdkConfig()))
        val instance = SdkInstanceManager.defaultInstance!!
        // Events are counted from "before" on, so token events left by earlier tests in this
        // process don't count.
        fun tokenEvents() = TrackedEvents.of(instance.meta.instanceId).filter { it.first == "TOKEN_EVENT" }
        val before = tokenEvents().size

        // "t1" twice and then "t2" give two events, not three: the repeated token is reported
        // once.
        for (token in listOf("t1", "t1", "t2")) {
            service.onNewToken(token)
            // The token is processed on the instance's task handler, which queues the event after it.
            repeat(2) {
                // Each latch task is queued behind the token work; two rounds because that work
                // queues the event as a further task. A 5 s timeout fails the test.
                val done = CountDownLatch(1)
                instance.taskHandler.execute { done.countDown() }
                assertTrue(done.await(5, TimeUnit.SECONDS))
            }
        }

        assertEquals(listOf("App", "App"), tokenEvents().drop(before).map { it.second["registered_by"] })
        // The last token is kept in the preferences.
        assertEquals("t2", preferences.fcmToken)
    }
}
