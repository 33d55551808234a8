package helpers

import org.json.JSONArray
import org.json.JSONObject
import sdk.model.IntegrationMeta

object CountdownComposables {
    /** The SDK integrations as sent in a batch's meta: one {"type", "version"} object each. */
    @JvmStatic
    fun toJsonArray(integrations: List<*>): JSONArray {
        val array = JSONArray()
        for (integration in integrations) {
            integration as IntegrationMeta
            array.put(
                JSONObject().put("type", integration.integrationType).put("version", integration.integrationVersion)
            )
        }
        return array
    }
}
