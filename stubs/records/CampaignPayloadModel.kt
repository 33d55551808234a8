// Stand-in for the MoEngage push module's inbox record of a shown campaign (not served): campaign
// id, tag, received time, the payload as JSON text and its expiry.
package records

class CampaignPayloadModel(
    val campaignId: String,
    val tag: String,
    val receivedTime: Long,
    val payload: String,
    val expiry: Long,
)
