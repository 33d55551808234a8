// Stand-in for the MoEngage push module's message listener (not served): the callbacks made when a
// notification is received. The app may subclass it; by default each does nothing.
package com.moengage.pushbase.push

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import pushbase.model.CampaignPayload

open class PushMessageListener {
    open fun onNotificationReceived(context: Context, payload: Bundle) = Unit

    open fun onPostNotificationReceived(context: Context, payload: Bundle) = Unit

    open fun onPushReceived(context: Context, payload: Bundle) = Unit

    open fun onPushPayloadReceived(context: Context, payload: Bundle) = Unit

    open fun onNotificationBuilding(context: Context, payload: CampaignPayload) = Unit

    /** May change the notification before it is built. */
    open fun onPushAction(builder: NotificationCompat.Builder, context: Context, payload: CampaignPayload) = Unit

    open fun onPushShown(notification: Notification, context: Context, payload: Bundle) = Unit

    open fun onPushPayloadDismissed(context: Context, payload: Bundle) = Unit

    open fun onSelfHandledAvailable(activity: Activity, payload: Bundle) = Unit
}
