// Stand-in for the MoEngage push module's campaign models (not served): a push campaign's id, its
// settings and the payload it came in, with the display fields the notification pipeline reads
// (parsed from the payload by RedirectionHandler.parsePayload).
package pushbase.model

import android.os.Bundle
import org.json.JSONObject

class CampaignPayload(
    val campaignId: String,
    val payload: Bundle,
    val settings: PushCampaignSettings = PushCampaignSettings(false),
    val notificationType: String = "",
    val text: PushText = PushText("", "", ""),
    val imageUrl: String? = null,
    var channelId: String = "moe_default_channel",
    val actionPayload: AddOnFeatures = AddOnFeatures(),
    val actions: List<ActionButton> = emptyList(),
) {
    /** The payload as it came in; the pipeline's name for [payload]. */
    val originalPayload: Bundle get() = payload

    /** The payload, under the inbox store's name. */
    val bundle: Bundle get() = payload

    /** When the campaign leaves the inbox: "moe_inbox_expiry" (seconds) in ms, -1 when unset. */
    val durationMillis: Long
        get() = payload.getString("moe_inbox_expiry")?.toLongOrNull()?.times(1000) ?: -1L
}

/** [channel] is the campaign's inbox tag ("gcm_msgtag", "general" when unset). */
class PushCampaignSettings(val persistent: Boolean, val channel: String = "general")

/** A notification's title, message and summary (sub) text. */
class PushText(val title: String, val message: String, val summary: String)

/** The campaign's display options. [expiryTime] is in seconds since the epoch, -1 when unset. */
class AddOnFeatures(
    val largeIconUrl: String = "",
    val isHtmlSupported: Boolean = false,
    val isNonInteractive: Boolean = false,
    val isSticky: Boolean = false,
    val expiryTime: Long = -1L,
)

/** A button of the notification: its id, label and the action JSON it carries. */
class ActionButton(val actionId: String, val title: String, val action: JSONObject?)
