// Stand-in for the MoEngage push module's display-condition validator (not served): the checks a
// payload passes before its notification is shown, on the instance's local push repository.
package push.notification

import android.content.Context
import android.support.v4.media.session.SessionUtils
import androidx.core.app.NotificationManagerCompat
import pushbase.model.CampaignPayload
import sdk.model.SdkInstance

internal class ConditionValidator(private val sdkInstance: SdkInstance) {

    /** Notifications can be shown while the app may post them. */
    fun isSdkEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The minimum to display: a campaign id, a title and a message. */
    fun isValidPayload(payload: CampaignPayload): Boolean =
        payload.campaignId.isNotBlank() && payload.text.title.isNotBlank() &&
            payload.text.message.isNotBlank()

    /** A campaign shown before is blocked, unless this delivery is its re-notification. */
    fun isCampaignAlreadyShown(context: Context, payload: CampaignPayload): Boolean =
        !SessionUtils.shouldReNotify(payload) &&
            CoreInstanceProvider.getRepositoryProvider(sdkInstance, context)
                .isCampaignBlocked(payload.campaignId)

    /**
     * A campaign sent to the test environment (app id ending in "_DEBUG") suits only a debug
     * build, and one sent to the live environment only a release build; no app id suits both.
     */
    fun isAppIdSuitableForCurrentEnvironment(appId: String?, isDebugBuild: Boolean): Boolean =
        appId == null || appId.endsWith("_DEBUG") == isDebugBuild

    /** A new campaign replaces the one shown last. */
    fun shouldCancelAlreadyDisplayedCampaign(context: Context, payload: CampaignPayload): Boolean =
        CoreInstanceProvider.getRepositoryProvider(sdkInstance, context).getLastShownCampaignId()
            .let { it.isNotBlank() && it != payload.campaignId }

    /** The impression would go to the analytics service, which isn't served: it is only logged. */
    fun trackNotificationShown(context: Context, payload: CampaignPayload) {
        sdkInstance.logger.log { "PushBase_ConditionValidator trackNotificationShown() : ${payload.campaignId}" }
    }
}
