/*
 * setUp builds MessagingService through Robolectric, injects its preferences and constants,
 * registers an SdkInstance for APP123, sets PushBridge.companyId to the same id, and creates an
 * "offers" channel. Each test hands onMessageReceived a RemoteMessage built from a Bundle of push
 * keys. It then reads the notifications posted on the shadow NotificationManager, with their
 * extras, channel and tap intent. tearDown clears companyId, which otherwise outlives the test.
 */
package push.notification

import analytics.PushBridge
import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.coroutine.state.UserPreferences
import com.dorravex.android.notifications.MessagingService
import com.google.firebase.messaging.RemoteMessage
import config.SdkConfig
import config.region.InitConfig
import constants.AppConstants
import core.SdkInstanceManager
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
import sdk.model.InstanceInfo
import sdk.model.SdkInstance

/** A MoEngage push handed by MessagingService to the push helper and PushNotificationHandler. */
@RunWith(RobolectricTestRunner::class)
class MoEngagePushNotificationTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var service: MessagingService

    @Before
    fun setUp() {
        // The notification permission is granted before the service exists and before anything is
        // posted.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service = Robolectric.setupService(MessagingService::class.java)
        service.vennSharedPreferences = UserPreferences(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        service.appConstants = AppConstants(context)
        // The same app id is both registered here and set on PushBridge.
        SdkInstanceManager.register(SdkInstance(InstanceInfo("APP123", true), InitConfig("APP123"), SdkConfig()))
        PushBridge.companyId = "APP123"
        // "offers" exists, so the first test's moe_channel_id matches a real channel. "missing" in
        // the second test does not.
        notificationManager().createNotificationChannel(
            NotificationChannel("offers", "Offers", NotificationManager.IMPORTANCE_DEFAULT),
        )
    }

    @After
    fun tearDown() {
        // PushBridge keeps companyId across tests, so it is reset here.
        PushBridge.companyId = ""
    }

    private fun notificationManager() = service.getSystemService(NotificationManager::class.java)!!

    /**
     * This covers every notification posted through the manager during the test, across all
     * pushes.
     */
    private fun posted(): List<Notification> = shadowOf(notificationManager()).allNotifications

    private fun moEngagePush(campaignId: String, vararg extra: Pair<String, String>): RemoteMessage {
        val bundle = Bundle()
        // The base keys are written first and the extras after them. putString overwrites, so an
        // extra such as "gcm_alert" to "" replaces the default body.
        listOf("push_from" to "moengage", "gcm_campaign_id" to campaignId, "gcm_title" to "Sale",
            "gcm_alert" to "Up to 50% off", *extra).forEach { (key, value) -> bundle.putString(key, value) }
        return RemoteMessage(bundle)
    }

    @Test
    fun aMoEngagePushBecomesANotificationWithItsTitleBodyChannelAndDeepLink() {
        service.onMessageReceived(
            moEngagePush("c-sale", "moe_channel_id" to "offers", "gcm_webUrl" to "shopapp://categories/sale"),
        )

        // single() fails if zero or more than one notification was posted.
        val notification = posted().single()
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Up to 50% off", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("offers", notification.channelId)
        // The shadow exposes the intent the content PendingIntent would fire on a tap. It carries
        // the push's keys as extras.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("shopapp://categories/sale", tap.getStringExtra("gcm_webUrl"))
        assertEquals("c-sale", tap.getStringExtra("gcm_campaign_id"))
    }

    @Test
    fun anUnknownChannelFallsBackToTheDefaultAndACampaignIsShownOnlyOnce() {
        service.onMessageReceived(moEngagePush("c-once", "moe_channel_id" to "missing"))
        // The same campaign arrives twice with an unknown channel. Only one notification may
        // result, and it must use the default channel.
        service.onMessageReceived(moEngagePush("c-once", "moe_channel_id" to "missing"))

        assertEquals("moe_default_channel", posted().single().channelId)
    }

    @Test
    fun aSilentOrIncompletePushPostsNothing() {
        service.onMessageReceived(moEngagePush("c-silent", "gcm_notificationType" to "gcm_silentNotification"))
        // One push is marked silent and the other has an empty body. Neither may produce a
        // notification.
        service.onMessageReceived(moEngagePush("c-empty", "gcm_alert" to ""))

        assertTrue(posted().isEmpty())
    }
}
