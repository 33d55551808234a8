// Stand-in for the MoEngage push module's action parser (not served): reads the actions of a push
// payload's "moe_action" JSON. A "navigate" action becomes a NavigateAction; the other action
// kinds (share, copy, call, ...) are not handled by this app and parse to null.
package parsers

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject
import pushactions.NavigateAction

class ActionParser(@Suppress("UNUSED_PARAMETER") kind: Int) {
    fun parse(json: JSONObject): Any? {
        if (json.optString("name") != "navigate") {
            return null
        }
        val pairs = json.optJSONObject("kvPairs")
        val extras = pairs?.let { values ->
            Bundle().apply { values.keys().forEach { key -> putString(key, values.optString(key)) } }
        }
        return NavigateAction(json.getString("type"), json.getString("value"), extras)
    }

    companion object {
        /** The payload's actions: a JSON array, or a single action object as a one-entry array. */
        fun actionsFromBundle(payload: Bundle): JSONArray {
            val text = payload.getString("moe_action")?.trim() ?: return JSONArray()
            return if (text.startsWith("[")) JSONArray(text) else JSONArray().put(JSONObject(text))
        }
    }
}
