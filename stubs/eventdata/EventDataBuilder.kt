// Stand-in for the MoEngage SDK's data point builder (not served): the JSON a tracked event is
// stored as: its name ("N"), its attributes as text ("EVENT_ATTRS"), the time in ms
// ("EVENT_G_TIME") and local time ("EVENT_L_TIME"), and the non-interactive flag ("N_I_E", 1 when
// the attributes carry it).
package eventdata

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object EventDataBuilder {
    fun build(name: String, attributes: JSONObject): JSONObject {
        val now = System.currentTimeMillis()
        return JSONObject()
            .put("N", name)
            .put("EVENT_ATTRS", attributes.toString())
            .put("EVENT_G_TIME", now.toString())
            .put("EVENT_L_TIME", SimpleDateFormat("d:M:yyyy:H:m:s", Locale.US).format(Date(now)))
            .put("N_I_E", if (attributes.optInt("N_I_E", 0) == 1) 1 else 0)
    }
}
