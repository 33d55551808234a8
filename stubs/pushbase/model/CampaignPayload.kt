// Stand-in for the MoEngage push module's campaign models (not served): a push campaign's id, its
// settings and the payload it came in.
package pushbase.model

import android.os.Bundle

class CampaignPayload(
    val campaignId: String,
    val payload: Bundle,
    val settings: PushCampaignSettings = PushCampaignSettings(false),
)

class PushCampaignSettings(val persistent: Boolean)
