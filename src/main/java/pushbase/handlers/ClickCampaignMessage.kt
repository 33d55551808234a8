/*
 * Produces log text about dismissing a clicked notification, using fields read from the campaign
 * payload.
 */
package pushbase.handlers

import pushbase.click.ClickHandler
import pushbase.model.CampaignPayload
import pushbase.model.PushCampaignSettings
import kotlin.jvm.internal.Lambda

class ClickCampaignMessage(private val handler: ClickHandler, private val campaign: CampaignPayload, private val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            // Any index other than 0 casts the campaign's settings to PushCampaignSettings. If the
            // settings have another runtime type, this throws ClassCastException.
            0 -> return "PushBase_8.3.0_ClickHandler dismissNotificationAfterClick() : Campaign-id: ${campaign.campaignId}"
            else -> return "PushBase_8.3.0_ClickHandler dismissNotificationAfterClick() : is persistent notification? ${(campaign.settings as PushCampaignSettings).persistent}"
        }
    }
}
