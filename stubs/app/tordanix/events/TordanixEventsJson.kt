// Stand-in for the Tordanix (renamed Ometria) SDK's JSON form of its stored events (not served):
// the event list as a JSON array of objects, one field per TordanixEvent property, and back.
@file:JvmName("TordanixEventsJson")

package app.tordanix.events

import model.TordanixEvent
import org.json.JSONArray
import org.json.JSONObject

fun toJsonArray(events: List<*>): JSONArray {
    val array = JSONArray()
    for (item in events) {
        val event = item as TordanixEvent
        val json = JSONObject()
            .put("id", event.id)
            .put("timestamp", event.timestamp)
            .put("sourceId", event.sourceId)
            .put("installationId", event.installationId)
            .put("appVersion", event.appVersion)
            .put("appBuildNumber", event.appBuildNumber)
            .put("eventType", event.eventType)
            .put("trackingId", event.trackingId)
            .put("flushed", event.flushed)
        event.data?.let { json.put("data", JSONObject(it)) }
        array.put(json)
    }
    return array
}

fun parseAnalyticsEvents(json: String): ArrayList<TordanixEvent> {
    val array = JSONArray(json)
    val events = ArrayList<TordanixEvent>(array.length())
    for (i in 0 until array.length()) {
        val item = array.getJSONObject(i)
        @Suppress("UNCHECKED_CAST")
        val data = item.optJSONObject("data")?.let { plain(it) as Map<String, Any> }
        events.add(
            TordanixEvent(
                id = item.getString("id"),
                timestamp = item.getString("timestamp"),
                sourceId = item.optStringOrNull("sourceId"),
                installationId = item.optStringOrNull("installationId"),
                appVersion = item.optStringOrNull("appVersion"),
                appBuildNumber = item.getString("appBuildNumber"),
                eventType = item.getString("eventType"),
                data = data,
                trackingId = item.optStringOrNull("trackingId"),
                flushed = item.optBoolean("flushed"),
            )
        )
    }
    return events
}

/** Nested JSON objects and arrays as the maps and lists they were stored from. */
private fun plain(value: Any?): Any? = when (value) {
    is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
    is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
    JSONObject.NULL -> null
    else -> value
}

private fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else getString(name)
