// Stand-in for the MoEngage push module's payload parser and click redirection handler, which the
// minified build merged into one class (not served). Parsing a payload is local work and done here;
// the click reports go to the push service, which isn't here.
package pushbase.redirect

import android.app.Activity
import android.os.Bundle
import org.json.JSONArray
import pushbase.model.ActionButton
import pushbase.model.AddOnFeatures
import pushbase.model.CampaignPayload
import pushbase.model.PushCampaignSettings
import pushbase.model.PushText
import sdk.model.SdkInstance

class RedirectionHandler(private val sdkInstance: SdkInstance, private val kind: Int) {

    /** Reads a push payload into its campaign; a payload without a campaign id is rejected. */
    fun parsePayload(payload: Bundle): CampaignPayload {
        val campaignId = payload.getString("gcm_campaign_id")
        require(!campaignId.isNullOrBlank()) { "Campaign id missing in payload" }
        return CampaignPayload(
            campaignId = campaignId,
            payload = payload,
            settings = PushCampaignSettings(false, payload.getString("gcm_msgtag", null) ?: "general"),
            notificationType = payload.getString("gcm_notificationType", ""),
            text = PushText(
                payload.getString("gcm_title", ""),
                payload.getString("gcm_alert", ""),
                payload.getString("gcm_subtext", ""),
            ),
            imageUrl = payload.getString("gcm_image_url"),
            channelId = payload.getString("moe_channel_id", null) ?: "moe_default_channel",
            actionPayload = AddOnFeatures(
                largeIconUrl = payload.getString("gcm_large_icon", ""),
                isHtmlSupported = !payload.getString("moe_html").isNullOrBlank(),
                isNonInteractive = flag(payload, "moe_non_interactive"),
                isSticky = flag(payload, "moe_sticky"),
                expiryTime = payload.getString("moe_notification_expiry")?.toLongOrNull() ?: -1L,
            ),
            actions = actions(payload.getString("gcm_actions")),
        )
    }

    /**
     * A self-handled payload is the app's to act on (its listener was told); what is left is the
     * click report to the push service, which isn't here, so nothing is done.
     */
    fun handleSelfHandled(payload: Bundle, activity: Activity) = Unit

    // FCM hands data values in as strings, so a flag is "true" or "1".
    private fun flag(payload: Bundle, key: String): Boolean =
        when (val value = payload.get(key)) {
            is Boolean -> value
            is Number -> value.toInt() == 1
            is String -> value == "1" || value.equals("true", ignoreCase = true)
            else -> false
        }

    private fun actions(json: String?): List<ActionButton> {
        if (json.isNullOrBlank()) return emptyList()
        val array = JSONArray(json)
        return (0 until array.length()).map { index ->
            val action = array.getJSONObject(index)
            ActionButton(action.optString("action_id"), action.optString("action_title"), action)
        }
    }
}
