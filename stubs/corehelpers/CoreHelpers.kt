// Stand-in for the MoEngage SDK's core helpers (not served): a session and traffic source as the
// JSON a batch carries, the SDK's shared preferences by name, and whether storage encryption is on
// (as the init config's storage security config says; off unless the app turns it on).
package corehelpers

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import sdk.model.SdkInstance
import session.TrafficSource
import session.UserSession

object CoreHelpers {
    fun sourceToJson(source: TrafficSource?): JSONObject? {
        if (source == null) return null
        val json = JSONObject()
        source.source?.let { json.put("source", it) }
        source.medium?.let { json.put("medium", it) }
        source.campaign?.let { json.put("campaign_name", it) }
        source.term?.let { json.put("term", it) }
        source.content?.let { json.put("content", it) }
        source.gclid?.let { json.put("gclid", it) }
        if (source.extras.isNotEmpty()) json.put("extra", JSONObject(source.extras))
        return json
    }

    fun sessionToJson(session: UserSession): JSONObject? = JSONObject()
        .put("session_id", session.sessionId)
        .put("start_time", session.startTime)
        .put("last_interaction_time", session.lastInteractionTime)
        .apply { sourceToJson(session.source)?.let { put("source_array", org.json.JSONArray().put(it)) } }

    fun getSharedPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun isEncryptionEnabled(sdkInstance: SdkInstance): Boolean =
        sdkInstance.initConfig.storageConfig.storageEncryptionConfig.isEncryptionEnabled
}
