// Stand-in for the MoEngage core's JSON helpers (not served): drop empty entries (null, blank text,
// empty arrays and objects) from an attribute value, at every depth.
package json

import org.json.JSONArray
import org.json.JSONObject

private fun isEmptyValue(value: Any?): Boolean = value == null || value == JSONObject.NULL ||
    (value is String && value.isBlank()) || (value is JSONArray && value.length() == 0) ||
    (value is JSONObject && value.length() == 0)

private fun strip(value: Any?): Any? = when (value) {
    is JSONArray -> value.stripEmptyJsonArray()
    is JSONObject -> value.stripEmptyJsonObject()
    else -> value
}

fun JSONArray.stripEmptyJsonArray(): JSONArray {
    val result = JSONArray()
    for (index in 0 until length()) {
        val value = strip(opt(index))
        if (!isEmptyValue(value)) result.put(value)
    }
    return result
}

fun JSONObject.stripEmptyJsonObject(): JSONObject {
    val result = JSONObject()
    for (key in keys()) {
        val value = strip(opt(key))
        if (!isEmptyValue(value)) result.put(key, value)
    }
    return result
}
