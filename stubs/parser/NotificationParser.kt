// Stand-in for the Tordanix (renamed Ometria) SDK's push payload parser (not served): reads the
// JSON object a push carries under "tordanix"; its "context" object is what the SDK reports back.
package parser

import org.json.JSONException
import org.json.JSONObject

class TordanixNotificationBody(val context: Map<String, Any>?)

object NotificationParser {
    /** Null when the text is not a JSON object. */
    fun parse(json: String): TordanixNotificationBody? = try {
        val context = JSONObject(json).optJSONObject("context")
        TordanixNotificationBody(context?.let { toMap(it) })
    } catch (e: JSONException) {
        null
    }

    private fun toMap(json: JSONObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for (key in json.keys()) {
            val value = json.get(key)
            map[key] = if (value is JSONObject) toMap(value) else value
        }
        return map
    }
}
