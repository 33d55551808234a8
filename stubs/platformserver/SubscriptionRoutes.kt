// Part of the platform server stand-in (PlatformServer.kt): the subscription portal look-up that
// the app's backend answers from its subscription service. Here the portals come from the data
// folder's subscriptions.json (customer id to the portal of that customer's subscriptions).
package platformserver

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * GET subscriptions/customer-portal?customerId=: the customer's portal url as
 * {"success": true, "data": {"portalUrl": ...}}, or success false when the customer has no
 * subscriptions in [subscriptions].
 */
internal fun subscriptionPortal(subscriptions: JsonElement?, customerId: String?): JsonElement {
    val portal = (subscriptions as? JsonObject)?.get(customerId.orEmpty()) as? JsonObject
    return buildJsonObject {
        put("success", portal != null)
        if (portal != null) put("data", portal) else put("error", "no subscriptions for customer $customerId")
    }
}
