// Stands in for the Usercentrics SDK's geolocation rule set endpoint (not served by any registry).
package rulesetapi

import app.remote.HttpClient
import app.remote.ResponseHandle
import config.UrlProvider

class RuleSetApi(private val client: HttpClient, private val urls: UrlProvider) {
    fun fetch(id: String, headers: Map<String, String>): ResponseHandle =
        client.get("${urls.baseUrl()}/ruleSet/$id.json", headers)
}
