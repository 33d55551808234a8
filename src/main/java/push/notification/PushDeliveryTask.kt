/*
 * Forwards a campaign's raw payload to the handler's push message listener as a deferred call.
 * Number 0 reports the notification as received, and any other number as post-received.
 */
package push.notification

import android.content.Context
import kotlin.jvm.functions.Function0
import pushbase.model.CampaignPayload

// messageId selects which listener callback is passed the payload.
internal class PushDeliveryTask(
    private val handler: NotificationHandler,
    private val context: Context,
    private val payload: CampaignPayload,
    private val messageId: Int
) : Function0<Unit> {
    /**
     * pushMessageListener is read when invoke() runs, not at construction.
     */
    override fun invoke() {
        when (messageId) {
            0 -> handler.pushMessageListener.onNotificationReceived(context, payload.payload)
            else -> handler.pushMessageListener.onPostNotificationReceived(context, payload.payload)
        }
    }
}
