// Stands in for the Usercentrics SDK's HTTP layer (not served by any registry). The SDK's CDN is
// not served here, so every request fails as an unreachable network does.
package app.remote

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import java.io.IOException

/** One HTTP response: body, status and headers (names lower-case). */
class ResponseHandle(val body: String, val statusCode: Int, val headers: Map<String, String>) {
    /** Where the CDN locates the caller ("DE,BY"); empty when it sent no location. */
    fun location(): UsercentricsLocation {
        val parts = headers["x-client-geo-location"].orEmpty().split(',')
        return UsercentricsLocation(parts[0].trim(), parts.getOrElse(1) { "" }.trim())
    }
}

class HttpClient {
    fun get(url: String, headers: Map<String, String>?): ResponseHandle =
        throw IOException("Unable to reach $url: the consent service is not available")

    fun request(url: String, body: String, headers: Map<String, String>?): ResponseHandle =
        throw IOException("Unable to reach $url: the consent service is not available")
}
