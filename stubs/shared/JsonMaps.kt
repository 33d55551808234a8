// Stand-in for the Tordanix (renamed Ometria) SDK's JSON helper (not served): an event's data map
// as a JSON object, nested maps and lists included.
package shared

import org.json.JSONObject

object JsonMaps {
    fun toJson(map: Map<*, *>): JSONObject = JSONObject(map)
}
