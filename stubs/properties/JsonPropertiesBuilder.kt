// Stand-in for the MoEngage SDK's event properties builder (not served): the event's attributes
// by name, built into the event's JSON (dates as ISO-8601 text in UTC).
package properties

import events.EventProperties
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class JsonPropertiesBuilder : EventProperties() {
    fun put(value: Any?, name: String): JsonPropertiesBuilder {
        addAttribute(if (value is Date) iso(value) else value, name)
        return this
    }

    fun putDate(name: String, date: Date): JsonPropertiesBuilder = put(date, name)

    fun build(): JSONObject {
        val json = JSONObject()
        for ((name, value) in attributes) json.put(name, JSONObject.wrap(value))
        return json
    }

    private fun iso(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
