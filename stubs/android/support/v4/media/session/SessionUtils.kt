// Stand-in for the MoEngage push module's notification utilities (not served), which the minified
// build filed under this name: the notification tag of a campaign, posting and cancelling under it,
// the re-notification flag, the click intent, and HTML notifications (whose template renderer isn't
// here, so none is shown).
package android.support.v4.media.session

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.moengage.pushbase.activities.PushTracker
import pushbase.model.CampaignPayload
import sdk.model.SdkInstance

object SessionUtils {
    /** Every push notification is posted with this id; its campaign's tag tells them apart. */
    const val NOTIFICATION_ID = 17987

    /** The notification tag of a campaign: its id with characters other than letters, digits, '-' and '_' dropped. */
    fun sanitizeString(campaignId: String): String = campaignId.replace(Regex("[^A-Za-z0-9_-]"), "")

    fun postNotification(context: Context, notification: Notification, tag: String) {
        NotificationManagerCompat.from(context).notify(tag, NOTIFICATION_ID, notification)
    }

    fun cancelNotification(context: Context, tag: String) {
        NotificationManagerCompat.from(context).cancel(tag, NOTIFICATION_ID)
    }

    /** A payload delivered again for a campaign already shown carries moe_re_notify. */
    fun shouldReNotify(payload: CampaignPayload): Boolean =
        payload.originalPayload.getBoolean("moe_re_notify", false)

    /** The intent a click on a notification (or one of its buttons) starts. */
    fun createPushTrackerIntent(context: Context, payload: Bundle): Intent =
        Intent(context, PushTracker::class.java).apply {
            action = System.currentTimeMillis().toString()
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(payload)
        }

    fun showHtmlNotification(context: Context, sdkInstance: SdkInstance, payload: CampaignPayload) {
        sdkInstance.logger.log { "PushBase_Utils showHtmlNotification() : no template renderer, ${payload.campaignId} not shown" }
    }
}
