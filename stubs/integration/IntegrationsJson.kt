// Stand-in for the MoEngage SDK's integrations writer (not served): each partner integration as
// {"type", "version"}.
package integration

import org.json.JSONArray
import org.json.JSONObject
import sdk.model.IntegrationMeta

object IntegrationsJson {
    fun toJsonArray(integrations: List<*>): JSONArray {
        val array = JSONArray()
        for (item in integrations) {
            val meta = item as IntegrationMeta
            array.put(JSONObject().put("type", meta.integrationType).put("version", meta.integrationVersion))
        }
        return array
    }
}
