// Stands in for the Usercentrics SDK's Global Vendor List endpoint (not served by any registry).
package vendorlistapi

import app.remote.HttpClient
import app.remote.ResponseHandle
import config.UrlProvider

class ApiClient(private val client: HttpClient, private val urls: UrlProvider) {
    fun fetch(headers: Map<String, String>): ResponseHandle =
        client.get("${urls.baseUrl()}/tcf/vendor-list.json", headers)
}
