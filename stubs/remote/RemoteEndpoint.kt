// Stands in for the Usercentrics SDK's CDN endpoint (not served by any registry).
package remote

import app.remote.HttpClient
import app.remote.ResponseHandle

class RemoteEndpoint(private val client: HttpClient) {
    fun fetch(url: String, headers: Map<String, String>): ResponseHandle = client.get(url, headers)
}
