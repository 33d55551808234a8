// Stand-in for the MoEngage push module's per-instance providers (not served): each SDK instance's
// push state (the app's message listener) and its local push repository, which keeps in shared
// preferences the campaigns shown, the last one shown and their payloads.
package push.notification

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.SessionUtils
import com.moengage.pushbase.push.PushMessageListener
import org.json.JSONObject
import pushbase.model.CampaignPayload
import pushbase.redirect.RedirectionHandler
import sdk.model.SdkInstance

internal object CoreInstanceProvider {
    private val pushInstances = HashMap<String, PushInstance>()

    fun getPushInstance(sdkInstance: SdkInstance): PushInstance = synchronized(this) {
        pushInstances.getOrPut(sdkInstance.meta.instanceId) { PushInstance() }
    }

    fun getRepositoryProvider(sdkInstance: SdkInstance, context: Context): PushRepository =
        PushRepository(sdkInstance, context)
}

/** An instance's push state: the listener told of each push (by default one that does nothing). */
internal class PushInstance {
    @Volatile
    var pushMessageListener: PushMessageListener = PushMessageListener()
}

internal class PushRepository(private val sdkInstance: SdkInstance, context: Context) {
    private val preferences =
        context.getSharedPreferences("pushbase_${sdkInstance.meta.instanceId}", Context.MODE_PRIVATE)

    fun addBlockedCampaignId(campaignId: String) {
        val blocked = preferences.getStringSet("blocked_campaign_ids", emptySet())!!.toMutableSet()
        blocked.add(campaignId)
        preferences.edit().putStringSet("blocked_campaign_ids", blocked).apply()
    }

    fun isCampaignBlocked(campaignId: String): Boolean =
        campaignId in preferences.getStringSet("blocked_campaign_ids", emptySet())!!

    fun setLastShownCampaignId(campaignId: String) {
        preferences.edit().putString("last_shown_campaign_id", campaignId).apply()
    }

    fun getLastShownCampaignId(): String = preferences.getString("last_shown_campaign_id", "")!!

    /** The tag the last shown campaign's notification was posted under; blank when none. */
    fun getLastShownNotificationTag(): String =
        getLastShownCampaignId().let { if (it.isBlank()) "" else SessionUtils.sanitizeString(it) }

    /** Keeps a payload under its campaign id (its values as JSON). */
    fun savePayload(campaignId: String, payload: Bundle) {
        val json = JSONObject()
        for (key in payload.keySet()) json.put(key, JSONObject.wrap(payload.get(key)))
        preferences.edit().putString("payload_$campaignId", json.toString()).apply()
    }

    fun getCampaignPayloadForId(campaignId: String): CampaignPayload? {
        val json = preferences.getString("payload_$campaignId", null) ?: return null
        val values = JSONObject(json)
        val payload = Bundle()
        for (key in values.keys()) {
            when (val value = values.get(key)) {
                is Boolean -> payload.putBoolean(key, value)
                is Int -> payload.putInt(key, value)
                is Long -> payload.putLong(key, value)
                is Double -> payload.putDouble(key, value)
                else -> payload.putString(key, value.toString())
            }
        }
        return RedirectionHandler(sdkInstance, 3).parsePayload(payload)
    }
}
