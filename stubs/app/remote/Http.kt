// Stands in for the Usercentrics SDK's HTTP layer (not served by any registry). GET requests to
// this machine go out over HttpURLConnection (the CDN stand-in that the SDK's CDN setting names,
// see UsercentricsInstance); the consent service's own servers, and sending data (consent logs),
// are not reachable here and fail as an unreachable network does.
package app.remote

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** One HTTP response: body, status and headers (names lower-case). */
class ResponseHandle(val body: String, val statusCode: Int, val headers: Map<String, String>) {
    /** Where the CDN locates the caller ("DE,BY"); empty when it sent no location. */
    fun location(): UsercentricsLocation {
        val parts = headers["x-client-geo-location"].orEmpty().split(',')
        return UsercentricsLocation(parts[0].trim(), parts.getOrElse(1) { "" }.trim())
    }
}

class HttpClient() {
    /** The SDK's REST client as its service locator builds it: over the low-level client, the configuration and the dispatcher. */
    constructor(httpClient: Any?, configurationProvider: Any?, dispatcher: Any?) : this()

    fun get(url: String, headers: Map<String, String>?): ResponseHandle {
        val address = URL(url)
        if (address.host != "127.0.0.1" && address.host != "localhost") throw IOException("Unable to reach $url: the consent service is not available")
        val connection = address.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val status = connection.responseCode
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            val body = stream?.use { it.readBytes().decodeToString() }.orEmpty()
            val received = connection.headerFields.filterKeys { it != null }
                .map { (name, values) -> name.lowercase() to values.joinToString(",") }.toMap()
            return ResponseHandle(body, status, received)
        } finally {
            connection.disconnect()
        }
    }

    fun request(url: String, body: String, headers: Map<String, String>?): ResponseHandle =
        throw IOException("Unable to reach $url: the consent service is not available")

    private companion object {
        const val TIMEOUT_MILLIS = 10_000
    }
}
