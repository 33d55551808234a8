// Stands in for the Usercentrics SDK's service template endpoint (not served by any registry).
package aggregator

import app.remote.HttpClient
import app.remote.ResponseHandle
import config.UrlProvider

class AggregatorApi(private val client: HttpClient, private val urls: UrlProvider) {
    /** As the SDK's service locator builds it (logger, resolver untyped, client, kind). */
    constructor(logger: Any?, urls: Any?, client: HttpClient, kind: Int) : this(client, urls as UrlProvider)

    fun getServiceTemplates(language: String, templates: List<String>, headers: Map<String, String>): ResponseHandle =
        client.get("${urls.baseUrl()}/aggregate/$language?templates=${templates.joinToString(",")}", headers)
}
