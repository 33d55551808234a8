// Stands in for the Usercentrics SDK's plain GET client (not served by any registry): requests go
// through the SDK's HTTP layer, which fails every request as the CDN isn't served.
package app.remote

class RemoteClient(private val client: HttpClient) {
    fun get(url: String): ResponseHandle = client.get(url, null)
}
