/*
 * Builds, on demand, one log line about a single campaign: the caller's number picks the text, and
 * the line ends with that payload's campaign id. As a Function0<String>, the string is built only
 * when invoke() runs.
 */
package push.notification

import kotlin.jvm.functions.Function0
import pushbase.model.CampaignPayload

// messageId selects the log line of the calling site.
internal class CampaignIdMessage(
    private val validator: ConditionValidator,
    private val payload: CampaignPayload,
    private val messageId: Int
) : Function0<String> {
    /**
     * Numbers 0 and 1 cover the minimum display check and 2 to 4 the already-shown check. Any
     * other number, negative ones included, returns the previous-campaign dismissal line.
     */
    override fun invoke(): String {
        return when (messageId) {
            0 -> "PushBase_8.3.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Validating minimum display criteria, campaign-id: ${payload.campaignId}"
            1 -> "PushBase_8.3.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Minimum display criteria met, campaign-id: ${payload.campaignId}"
            2 -> "PushBase_8.3.0_ConditionValidator isCampaignAlreadyShown() : Checking if campaign is shown, campaign-id: ${payload.campaignId}"
            3 -> "PushBase_8.3.0_ConditionValidator isCampaignAlreadyShown() : Campaign already shown, ignoring. campaign-id: ${payload.campaignId}"
            4 -> "PushBase_8.3.0_ConditionValidator isCampaignAlreadyShown() : Campaign is not shown yet, will try to show, campaign-id: ${payload.campaignId}"
            else -> "PushBase_8.3.0_ConditionValidator shouldDismissPreviousCampaign() : Checking if previous campaign should be dismissed, campaign-id: ${payload.campaignId}"
        }
    }
}
