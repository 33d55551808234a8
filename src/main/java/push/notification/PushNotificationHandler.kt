/*
 * Takes incoming push payload bundles, checks them, and either posts a standard notification or
 * passes HTML-capable payloads to an HTML notification renderer. processPayload is the entry
 * point. It parses the Bundle into a CampaignPayload and runs validator checks that abort by
 * throwing. On the standard path it records shown state, gets a builder from buildNotification,
 * posts it, and reposts it silently after rich content is applied when an image URL is present.
 * Processing is serialized on one lock, and the large-icon URL is evicted from the memory cache in
 * a finally block. The push listener is refreshed once validation passes, and dismissal and
 * self-handled callbacks are forwarded to it as well.
 */
package push.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.media.session.SessionUtils
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import app.userattributes.UserAttributeHandler
import com.moengage.pushbase.activities.PushClickDialogTracker
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.internal.MoEPushWorker
import core.BitmapDownloader
import app.events2.ViewPagerHolder
import pushhelper.MoEPushHelper
import pushbase.model.CampaignPayload
import org.json.JSONArray
import org.json.JSONObject
import pushbase.redirect.RedirectionHandler
import pushbase.richnotification.RichNotificationManager
import sdk.model.SdkInstance
import storage.PayloadStore
import util.getBroadcastIntent
import util.getServiceIntent
import util.runOnMainThread

private const val TAG = "PushNotificationHandler"

internal class PushNotificationHandler(private val sdkInstance: SdkInstance) {

    /**
     * Held only by processPayload, so concurrent deliveries are processed one at a time; the other
     * methods run without it.
     */
    private val lock = Any()

    private val campaignValidator = ConditionValidator(sdkInstance)

    /**
     * Mutable because processPayload re-reads it after validation; onNotificationDismissed,
     * buildNotification and handleNonSilentPush use whatever value was last assigned, which is the
     * construction-time listener until a payload gets that far.
     */
    private var pushMessageListener = CoreInstanceProvider.getPushInstance(sdkInstance).pushMessageListener

    /**
     * Every rejection is an IllegalStateException caught below and only logged, so callers never
     * see a failure. The checks run in this order: platform origin, SDK state, parsing, silent
     * push, payload validity, already shown, and app id against the environment.
     */
    internal fun processPayload(context: Context, payload: Bundle) {
        synchronized(lock) {
            // Declared outside the try so the finally block can read it; it stays null if parsing
            // or an earlier check throws, and then nothing is evicted.
            var largeIconUrl: String? = null

            try {
                sdkInstance.logger.log { "$TAG processPayload() : Process push payload" }
                val isMoEngagePayload = MoEPushHelper.getInstance().isFromMoEngagePlatform(payload)
                if (!isMoEngagePayload) {
                    throw IllegalStateException("Not a MoEngage payload, will not process.")
                }

                if (!campaignValidator.isSdkEnabled(context)) {
                    throw IllegalStateException("Cannot show notification in current SDK state.")
                }
                val campaignPayload = RedirectionHandler(sdkInstance, 3).parsePayload(payload)
                largeIconUrl = campaignPayload.actionPayload.largeIconUrl

                // Submitted before the silent, validity and duplicate checks, so it also runs for
                // silent pushes and for payloads rejected further down.
                sdkInstance.taskHandler.execute(
                    CampaignContextProvider(this, context, campaignPayload)
                )
                // A silent push initialises user attributes in the app-open flow, then aborts
                // through the shared catch, so it is logged like a failure and no notification is
                // drawn.
                if ("gcm_silentNotification" == campaignPayload.notificationType) {
                    UserAttributeHandler(sdkInstance).initialise(
                        context = context,
                        isAppOpenFlow = true
                    )
                    throw IllegalStateException("Cannot show campaign, silent push")
                }

                if (!campaignValidator.isValidPayload(campaignPayload)) {
                    throw IllegalStateException("Cannot show notification, either payload is invalid or not enough meta data to show campaign.")
                }

                if (campaignValidator.isCampaignAlreadyShown(context, campaignPayload)) {
                    throw IllegalStateException("Campaign already shown, cannot show campaign again.")
                }

                val isAppIdSuitable = campaignValidator
                    .isAppIdSuitableForCurrentEnvironment(
                        payload.getString("moe_app_id", null),
                        sdkInstance.initConfig.isDebugBuild
                    )

                if (!isAppIdSuitable) {
                    throw IllegalStateException("Campaign not suitable for currently set environment.")
                }

                // Re-read here so that a listener registered after this handler was created
                // receives this payload and later callbacks.
                pushMessageListener = CoreInstanceProvider.getPushInstance(sdkInstance).pushMessageListener
                sdkInstance.logger.log { "$TAG processPayload() : Message listener updated." }

                // onPushReceived is called here only for HTML payloads and is skipped for
                // re-notifications; non-HTML pushes get it from handleNonSilentPush.
                // onPushPayloadReceived below fires for every delivery.
                if (
                    campaignPayload.actionPayload.isHtmlSupported &&
                    !campaignPayload.originalPayload.getBoolean(
                        "moe_re_notify",
                        false
                    )
                ) {
                    runOnMainThread {
                        pushMessageListener.onPushReceived(context, campaignPayload.originalPayload)
                    }
                }

                // Called on the calling thread, unlike onPushReceived, which is posted to the main
                // thread.
                pushMessageListener.onPushPayloadReceived(context, payload)
                val isReNotify = payload.getBoolean(
                    "moe_re_notify",
                    false
                )
                sdkInstance.logger.log { "$TAG processPayload() : is a re-notification: $isReNotify" }
                // The received time is stamped only on a first delivery, so a re-notification
                // keeps the time of the original delivery.
                if (!isReNotify) {
                    payload.putLong(
                        "MOE_MSG_RECEIVED_TIME",
                        System.currentTimeMillis()
                    )
                }

                // Non-HTML payloads and every re-notification take the standard path. For example,
                // an HTML payload with moe_re_notify true is still drawn here and not by
                // handlePushPayload.
                if (!campaignPayload.actionPayload.isHtmlSupported || isReNotify) {
                    // Must run before storeCampaignShown, which overwrites the last-shown campaign
                    // id that deleteExistingCampaign reads to find the previous campaign.
                    deleteExistingCampaign(context, campaignPayload)
                    // The id comes from the campaign id, so the later repost with an image
                    // replaces the first notification in place instead of adding a second one.
                    val notificationId = SessionUtils.sanitizeString(campaignPayload.campaignId)
                    storeCampaignShown(context, campaignPayload, false)
                    val trackerIntent = createTrackerIntent(context, campaignPayload)
                    val notificationHandler = ViewPagerHolder(context, sdkInstance, campaignPayload)
                    val notificationBuilder =
                        buildNotification(context, campaignPayload, notificationHandler, trackerIntent)
                    // The listener gets the builder before build(), so its changes reach the
                    // notification; onPushShown then receives the finished notification.
                    pushMessageListener.onPushAction(notificationBuilder, context, campaignPayload)
                    val notification = notificationBuilder.build()
                    pushMessageListener.onPushShown(notification, context, payload)
                    // The condition is false only when the payload is both non-interactive and a
                    // re-notification; in every other case the notification is posted.
                    if (!campaignPayload.actionPayload.isNonInteractive || !isReNotify) {
                        SessionUtils.postNotification(context, notification, notificationId)
                    }
                    handleNonSilentPush(context, campaignPayload)
                    campaignValidator.trackNotificationShown(context, campaignPayload)
                    val imageUrl = campaignPayload.imageUrl
                    // When an image exists, the same builder is enriched and posted again under
                    // the same id; setSilent keeps the update from alerting a second time.
                    if (imageUrl != null && imageUrl.isNotBlank()) {
                        sdkInstance.logger.log { "$TAG processPayload() : Image present, updating notification." }
                        notificationHandler.applyRichContent(notificationBuilder)
                        notificationBuilder.setSilent(true)
                        val updatedNotification = notificationBuilder.build()
                        SessionUtils.postNotification(context, updatedNotification, notificationId)
                    } else {
                        sdkInstance.logger.log { "$TAG processPayload() : No image to update." }
                    }
                } else {
                    sdkInstance.logger.log { "$TAG processPayload() : Html rich notification." }
                    handlePushPayload(context, campaignPayload)
                }
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) { "$TAG processPayload() : " }
            } finally {
                // Runs after success and after every caught failure, so a cached large icon never
                // outlives the call.
                controlResponseHandler(largeIconUrl)
            }
        }
    }

    /**
     * buildNotification keeps the large icon in the memory cache only for non-interactive
     * payloads; this removes it by URL once processing ends.
     */
    private fun controlResponseHandler(largeIconUrl: String?) {
        if (largeIconUrl != null) {
            MemoryCache(sdkInstance).removeImageFromCache(largeIconUrl)
        }
    }

    /**
     * Sticky campaigns never cancel earlier ones. Otherwise, when the validator asks for it, the
     * notification under the last shown tag is cancelled and the previous campaign's payload is
     * handed to RichNotificationManager. A blank tag means there is nothing to cancel.
     */
    private fun deleteExistingCampaign(context: Context, campaignPayload: CampaignPayload) {
        if (!campaignPayload.actionPayload.isSticky) {
            val shouldCancelAlreadyDisplayedCampaign =
                campaignValidator.shouldCancelAlreadyDisplayedCampaign(
                    context,
                    campaignPayload
                )
            if (shouldCancelAlreadyDisplayedCampaign) {
                sdkInstance.logger.log { "$TAG processPayload() : Should cancel already displayed campaign : $shouldCancelAlreadyDisplayedCampaign" }
                sdkInstance.logger.log { "$TAG deleteExistingMessagesForTags() : Delete previous campaign" }
                val repository = CoreInstanceProvider.getRepositoryProvider(sdkInstance, context)
                val notificationTag = repository.getLastShownNotificationTag()
                if (notificationTag.isNotBlank()) {
                    SessionUtils.cancelNotification(context, notificationTag)
                    val previousPayload =
                        repository.getCampaignPayloadForId(repository.getLastShownCampaignId())
                    if (previousPayload != null) {
                        RichNotificationManager.validateArguments(
                            sdkInstance,
                            context,
                            previousPayload.originalPayload
                        )
                    }
                }
            }
        }
    }

    /**
     * Campaigns that may not re-notify are added to the blocked ids. The last-shown id is updated
     * only for standard notifications, so HTML deliveries leave the previous value in place for
     * deleteExistingCampaign.
     */
    private fun storeCampaignShown(
        context: Context,
        campaignPayload: CampaignPayload,
        isRichNotification: Boolean
    ) {
        sdkInstance.logger.log { "$TAG storeCampaignShown() : Storing campaign shown." }
        val cachedRepository = CoreInstanceProvider.getRepositoryProvider(sdkInstance, context)
        if (!SessionUtils.shouldReNotify(campaignPayload)) {
            cachedRepository.addBlockedCampaignId(campaignPayload.campaignId)
        }
        if (!isRichNotification) {
            cachedRepository.setLastShownCampaignId(campaignPayload.campaignId)
        }
    }

    /**
     * Applies the listener hook, channel, text, icons, colour, big-text style, action buttons,
     * timeout, delete and content intents, timestamp and silence, in that order. It returns the
     * unbuilt builder so the caller can let the listener change it.
     */
    private fun buildNotification(
        context: Context,
        payload: CampaignPayload,
        notificationHandler: ViewPagerHolder,
        trackerIntent: Intent
    ): NotificationCompat.Builder {
        sdkInstance.logger.log { "$TAG buildNotification() : Building Notification." }
        // This one result decides three things: whether the building hook runs, whether the posted
        // time is refreshed in payloadBundle, and whether the notification is marked silent.
        val isSilent = SessionUtils.shouldReNotify(payload)
        if (!isSilent) {
            pushMessageListener.onNotificationBuilding(context, payload)
        }
        val notificationPayload = notificationHandler.payload
        val handlerContext = notificationHandler.context
        // Falls back to the default channel when the requested one does not exist.
        val notificationManager =
            handlerContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.getNotificationChannel(notificationPayload.channelId) == null) {
            // Writes the fallback into the payload itself, so every later read of channelId sees
            // the default channel.
            notificationPayload.channelId = "moe_default_channel"
        }
        val builder =
            NotificationCompat.Builder(handlerContext, notificationPayload.channelId)
        val textContent = notificationHandler.textContent
        builder.setContentTitle(textContent.summaryText)
        builder.setContentText(textContent.expandedText)
        val subText = textContent.subText
        if (subText.isNotBlank()) {
            builder.setSubText(subText)
        }
        val handlerSdkInstance = notificationHandler.sdkInstance
        val styleConfig = handlerSdkInstance.config.push.meta
        // A value of -1 is treated as unset for smallIcon, largeIcon and color; any other value is
        // used as a resource id.
        if (styleConfig.smallIcon != -1) {
            builder.setSmallIcon(styleConfig.smallIcon)
        }

        if (styleConfig.showLargeIcon) {
            try {
                val actionPayload = notificationPayload.actionPayload
                val largeIconPath = actionPayload.largeIconUrl
                var largeImageBitmap: Bitmap? = null
                // A remote icon is tried first. The resource icon is used only when there is no
                // URL or the download returned null. Any exception in either step is logged and
                // leaves the notification without a large icon.
                if (largeIconPath.isNotBlank()) {
                    val cacheMode =
                        if (actionPayload.isNonInteractive) ImageCacheMode.MEMORY else ImageCacheMode.NONE
                    largeImageBitmap =
                        BitmapDownloader(handlerSdkInstance).loadBitmap(largeIconPath, cacheMode)
                }
                if (largeImageBitmap == null && styleConfig.largeIcon != -1) {
                    largeImageBitmap = BitmapFactory.decodeResource(
                        handlerContext.resources,
                        styleConfig.largeIcon,
                        null
                    )
                }
                if (largeImageBitmap != null) {
                    builder.setLargeIcon(largeImageBitmap)
                }
            } catch (e: Throwable) {
                handlerSdkInstance.logger.log(1, e) { "$TAG buildNotification() : " }
            }
        }
        if (styleConfig.color != -1) {
            builder.setColor(handlerContext.resources.getColor(styleConfig.color))
        }
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(textContent.summaryText)
            .bigText(textContent.expandedText)
        if (subText.isNotBlank()) {
            bigTextStyle.setSummaryText(subText)
        }
        builder.setStyle(bigTextStyle)
        val actionList = notificationPayload.actions

        // Each action with non-null JSON becomes a button. One failure, such as a missing "name"
        // key making getString throw JSONException, skips the remaining actions but keeps the
        // buttons already added.
        if (actionList.isNotEmpty()) {
            try {
                handlerSdkInstance.logger.log { "$TAG buildNotification(): ${actionList.size} non-rich notification actions present." }
                for (actionPayload in actionList) {
                    val actionJson = actionPayload.action
                    if (actionJson != null) {
                        val isReminderAction =
                            "remindLater" == actionJson.getString("name")
                        val payloadBundle = notificationPayload.originalPayload
                        // A remindLater action opens PushClickDialogTracker as a fresh task
                        // carrying the whole payload; any other action uses the tracker intent
                        // built by SessionUtils.
                        val intent = if (isReminderAction) Intent(
                            handlerContext,
                            PushClickDialogTracker::class.java
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtras(payloadBundle)
                        } else {
                            SessionUtils.createPushTrackerIntent(
                                handlerContext,
                                payloadBundle
                            )
                        }
                        intent.putExtra(
                            "moe_action_id",
                            actionPayload.actionId
                        )
                        // The single action is wrapped as {"actions":[action]}, so the receiver
                        // reads the same shape it would for a list holding one entry.
                        val actionJsonArray = JSONArray()
                        actionJsonArray.put(actionJson)
                        val actionJsonObject = JSONObject()
                        actionJsonObject.put("actions", actionJsonArray)
                        intent.putExtra("moe_action", actionJsonObject.toString())
                        // The request code changes from call to call so that separate
                        // PendingIntents are less likely to replace one another; for example,
                        // nanoTime 12,345,678,901 gives 678,901.
                        val broadcastIntent = getBroadcastIntent(
                            handlerContext,
                            (System.nanoTime() % 1000000).toInt(),
                            intent
                        )
                        val action = NotificationCompat.Action(
                            0,
                            actionPayload.title,
                            broadcastIntent
                        )
                        builder.addAction(action)
                    }
                }
            } catch (e: Throwable) {
                handlerSdkInstance.logger.log(1, e) { "$TAG buildNotification() : " }
            }
        }

        val actionPayload = notificationPayload.actionPayload

        if (actionPayload.expiryTime != -1L) {
            handlerSdkInstance.logger.log { "$TAG buildNotification() : Expiry present adding timeout to notification." }
            // expiryTime is in seconds and the timeout is in milliseconds from now. For example,
            // an expiry of 5,000 s with the clock at 4,900,000 ms gives a 100,000 ms timeout.
            builder.setTimeoutAfter(actionPayload.expiryTime * 1000 - System.currentTimeMillis())
        }

        // Swiping the notification away sends the original payload to MoEPushWorker with the
        // cleared action, through a service PendingIntent.
        val clearIntent = Intent(handlerContext, MoEPushWorker::class.java)
        clearIntent.putExtras(notificationPayload.originalPayload)
        clearIntent.setAction("ACTION_NOTIFICATION_CLEARED")
        val deleteIntent = getServiceIntent(
            handlerContext,
            (System.nanoTime() % 1000000).toInt() or 0x1f5,
            clearIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setDeleteIntent(deleteIntent)
        val contentIntent = getBroadcastIntent(
            handlerContext,
            (System.nanoTime() % 1000000).toInt(),
            trackerIntent
        )
        builder.setContentIntent(contentIntent)

        // Non-silent builds stamp the current time into the payload first. Silent ones reuse a
        // time stored by an earlier build, or get 0 when none is stored, because that is
        // Bundle.getLong's default.
        val notificationPostedTime =
            payloadBundle(payload, isSilent).getLong("moe_notification_posted_time")
        builder.setWhen(notificationPostedTime)
        builder.setSilent(isSilent)

        return builder
    }

    /**
     * Writes into the payload's own bundle and returns that same bundle, so the stamped time stays
     * on originalPayload after this call.
     */
    private fun payloadBundle(payload: CampaignPayload, isSilent: Boolean): Bundle {
        val extras = payload.originalPayload
        if (!isSilent) {
            extras.putLong(
                "moe_notification_posted_time",
                System.currentTimeMillis()
            )
        }
        return extras
    }

    private fun createTrackerIntent(context: Context, payload: CampaignPayload): Intent {
        sdkInstance.logger.log { "$TAG createTrackerIntent() : Pending intent for push tracker." }
        return Intent(context, PushTracker::class.java).apply {
            // preventing merge of different push intents.
            this.action = System.currentTimeMillis().toString()
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(payload.originalPayload)
        }
    }

    /**
     * The HTML path saves the payload, hands it to the HTML renderer, and records it as shown with
     * isRichNotification true, so the last-shown campaign id is not changed.
     */
    private fun handlePushPayload(context: Context, campaignPayload: CampaignPayload) {
        sdkInstance.logger.log { "$TAG handleHtmlPayload() : Showing html rich notification." }
        PayloadStore.savePayload(
            sdkInstance,
            context,
            campaignPayload.originalPayload
        )
        SessionUtils.showHtmlNotification(context, sdkInstance, campaignPayload)

        storeCampaignShown(context, campaignPayload, true)
    }

    /**
     * @param context a valid Android [android.content.Context]
     * @param payload  notification payload as [android.os.Bundle]
     */
    internal fun onNotificationDismissed(context: Context, payload: Bundle) {
        // Uses the listener field, which is still the construction-time listener if no payload has
        // passed validation since then.
        sdkInstance.logger.log { "$TAG onNotificationDismissed() : " }
        runOnMainThread {
            pushMessageListener.onPushPayloadDismissed(context, payload)
        }
    }

    /**
     * Reads the listener fresh from the push instance instead of using the field. The listener is
     * told before redirection runs, and any failure in either step is only logged.
     */
    internal fun onSelfHandledAvailable(payload: Bundle, activity: FragmentActivity) {
        try {
            sdkInstance.logger.log { "$TAG onSelfHandledAvailable() : Self handled payload: $payload" }
            val pushInstanceProvider = CoreInstanceProvider.getPushInstance(sdkInstance)
            pushInstanceProvider.pushMessageListener.onSelfHandledAvailable(activity, payload)
            sdkInstance.logger.log { "$TAG onSelfHandledAvailable() : Handling self handled payload." }
            RedirectionHandler(sdkInstance, 2).handleSelfHandled(
                payload,
                activity
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                t
            ) { "$TAG onSelfHandledAvailable() : Exception while handling self handled payload: " }
        }
    }

    /**
     * Only payloads for which shouldReNotify is false get the context task, the saved payload and
     * onPushReceived here. This complements the HTML branch in processPayload, which skips
     * onPushReceived for re-notifications.
     */
    private fun handleNonSilentPush(context: Context, campaignPayload: CampaignPayload) {
        sdkInstance.logger.log { "$TAG handlePushPayload showing non-html push" }
        if (!SessionUtils.shouldReNotify(campaignPayload)) {
            sdkInstance.logger.log { "$TAG handleNonSilentPush: generating MESSAGE_RECEIVED event." }
            sdkInstance.taskHandler.execute(
                CampaignContextProvider(context, this, campaignPayload)
            )
            PayloadStore.savePayload(
                sdkInstance,
                context,
                campaignPayload.originalPayload
            )
            sdkInstance.logger.log { "$TAG handleNonSilentPush: generated MESSAGE_RECEIVED event." }
            runOnMainThread {
                pushMessageListener.onPushReceived(
                    context,
                    campaignPayload.originalPayload
                )
            }
        }

        sdkInstance.logger.log { "$TAG handlePushPayload showing non-html push finished." }
    }
}
