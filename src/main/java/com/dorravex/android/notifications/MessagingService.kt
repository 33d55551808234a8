/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens and routes each one. A
 * message goes to the first handler that claims it, in a fixed order: PushBridge,
 * PushNotificationBuilder, Dorsalin, then Insider. Only if none of them claims it is it logged for
 * campaign analytics and shown as the app's own notification, chosen by its pushType and gated by
 * a user preference. The two injected fields are filled in onCreate and read by both callbacks,
 * which the system calls after it. Exceptions while routing a message are caught, so a payload
 * that throws shows nothing.
 */
package com.dorravex.android.notifications

import com.dorravex.android.R

import android.app.NotificationManager
import analytics.PushBridge
import analytics.PushNotificationBuilder
import analytics.FirebaseEvents
import analytics.InsiderProducts
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renberix.analytics.Renberix
import com.pelteno.insider.Insider
import constants.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import app.di.AppComponent
import javax.inject.Inject
import preferences.VennSharedPreferences
import app.coroutine.state.UserPreferences
import app.support.showPushNotification
import timber.log.Timber
import app.analytics2.AnalyticsParams

@AndroidEntryPoint
class MessagingService : FirebaseMessagingService() {

  @Inject lateinit var vennSharedPreferences: VennSharedPreferences

  @Inject lateinit var appConstants: AppConstants

  /** Fills the injected fields from the application's component, as Hilt's generated base does. */
  override fun onCreate() {
    super.onCreate()
    // The application must implement GeneratedComponentManager with an AppComponent as its
    // component; otherwise this cast throws ClassCastException before either field is set.
    val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    vennSharedPreferences = component.vennSharedPreferencesProvider.get()
    appConstants = component.createContextHelper()
  }

  override fun onMessageReceived(message: RemoteMessage) {
    Timber.i("MessagingService: onMessageReceived")
    super.onMessageReceived(message)
    try {
      // PushBridge (MoEngage) is checked first; a message it accepts never reaches the other handlers or
      // the app's own notification.
      if (PushBridge.isMoEngagePayload(message.data)) {
        PushBridge.handlePushPayload(application, message.data)
      } else {
        // A message is handled here only when companyId is set, the data has a "_k" key, and it
        // carries a title or a body. For example, data {"_k": "1"} with neither falls through to
        // the Dorsalin and Insider checks below.
        if (PushNotificationBuilder.companyId.isNotEmpty()) {
          if (message.data.containsKey("_k")) {
            if (message.data["title"] != null) {
              PushNotificationBuilder.showNotification(message, this)
              return
            } else if (message.data["body"] != null) {
              PushNotificationBuilder.showNotification(message, this)
              return
            }
          }
        }
        // When this key is set, Dorsalin takes every remaining message and the Insider check and
        // app notifications below are never reached.
        if (AnalyticsParams.dorsalinUrl.isNotEmpty()) {
          val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
          Dorsalin.handleRemoteMessage(applicationContext, message.data, notificationManager)
          return
        }
        // Insider needs its key set and a "source" value equal to "Insider". Because ignoreCase is
        // false, the match is case-sensitive, so "insider" falls through, and a missing source
        // fails the containsKey check.
        if (
          InsiderProducts.insiderKey.isNotEmpty() &&
            message.data.containsKey("source") &&
            message.data["source"].equals("Insider", false)
        ) {
          Insider.Instance.handleFCMNotification(applicationContext, message)
          return
        }

        // Stays null when the data has no "deeplink" key, and that null is passed on to whichever
        // showPushNotification call runs.
        var deeplink: String? = null
        try {
          deeplink = message.data["deeplink"]
        } catch (_error: Exception) {
        }
        // Each utm_* argument is null when its key is absent from the data.
        FirebaseEvents.logCampaignDetails(
          message.data["utm_source"],
          message.data["utm_medium"],
          message.data["utm_content"],
          message.data["utm_term"],
          message.data["utm_campaign"],
        )
        Timber.i("Message data: " + message.data)

        val preferences = vennSharedPreferences as UserPreferences

        // The "notifications" flag defaults to true, so a user who never changed it still gets
        // notifications. When it is false, the campaign details are logged but nothing is shown.
        if (preferences.preferences.getBoolean("notifications", true)) {
          // A null or unrecognized pushType takes the else branch. Every branch passes
          // notificationId 987234 and the same channel, and they differ only in text and in the
          // onOpenAnalytics event name.
          when (message.data["pushType"]) {
            "CAMPAIGN_NOTIFICATION" -> {
              Timber.d("Showing campaign notification")
              // The title falls back to the app name and the body to an empty string when the
              // message has no notification payload.
              showPushNotification(
                context = this,
                channelId = appConstants.getNotificationChannelId(),
                title = message.notification?.title ?: getString(R.string.app_name),
                message = message.notification?.body ?: "",
                notificationId = 987234,
                deeplink = deeplink,
                onOpenAnalytics = "opened_campaign_push_notification",
              )
            }
            "RESTOCK_NOTIFICATION" -> {
              Timber.d("Showing restock notification")
              showPushNotification(
                context = this,
                channelId = appConstants.getNotificationChannelId(),
                title = message.notification?.title ?: getString(R.string.app_name),
                message = message.notification?.body ?: "",
                notificationId = 987234,
                deeplink = deeplink,
                onOpenAnalytics = "opened_restock_push_notification",
              )
            }
            "ABANDONED_BASKET_NOTIFICATION" -> {
              Timber.d("Showing abandoned basket notification")
              showPushNotification(
                context = this,
                channelId = appConstants.getNotificationChannelId(),
                title = message.notification?.title ?: getString(R.string.app_name),
                message = message.notification?.body ?: "",
                notificationId = 987234,
                deeplink = deeplink,
                onOpenAnalytics = "opened_abandoned_basket_push_notification",
              )
            }
            "ORDER_SHIPPED_NOTIFICATION" -> {
              Timber.d("Showing order shipped push notification")
              // Both strings come from resources, so any title or body sent in the message is
              // ignored for this type.
              showPushNotification(
                context = this,
                channelId = appConstants.getNotificationChannelId(),
                title = getString(R.string.notification_order_shipped_push_title),
                message = getString(R.string.notification_order_shipped_push_title),
                notificationId = 987234,
                deeplink = deeplink,
                onOpenAnalytics = "opened_order_shipped_push_notification",
              )
            }
            else -> {
              Timber.d("Showing unknown type notification")
              showPushNotification(
                context = this,
                channelId = appConstants.getNotificationChannelId(),
                title = message.notification?.title ?: getString(R.string.app_name),
                message = message.notification?.body ?: "",
                notificationId = 987234,
                deeplink = deeplink,
                onOpenAnalytics = "opened_push_notification",
              )
            }
          }
        }
      }
    } catch (_error: Exception) {
      // Do nothing
    }
  }

  /**
   * The refreshed token is stored locally and sent to PushBridge every time; Renberix and Dorsalin
   * only get it when their keys are set.
   */
  override fun onNewToken(token: String) {
    Timber.d("Refreshed token: $token")
    // The token is stored before any registration call, so it is kept even if one of the calls
    // below throws.
    vennSharedPreferences.setFcmToken(token)
    PushBridge.registerPushToken(application, token)
    if (PushNotificationBuilder.companyId.isNotEmpty()) Renberix.setPushToken(token)
    if (AnalyticsParams.dorsalinUrl.isNotEmpty()) Dorsalin.handleNewToken(applicationContext, token)
  }
}
