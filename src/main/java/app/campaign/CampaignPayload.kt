/*
 * Holds one campaign record with its timestamp, id, duration and payload text.
 */
package app.campaign

class CampaignPayload(
    val timestampMillis: Long,
    val campaignId: String,
    val durationMillis: Long,
    val payload: String
) {
    /**
     * Takes key and value before duration; key becomes campaignId and value becomes payload.
     */
    constructor(
        timestampMillis: Long,
        key: String,
        value: String,
        durationMillis: Long
    ) : this(timestampMillis, key, durationMillis, value)
}
