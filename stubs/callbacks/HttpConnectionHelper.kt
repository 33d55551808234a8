// Stands in for the Usercentrics SDK settings holder that UsercentricsManager keeps (not served by
// any registry); the project's code only stores it. The SDK's HTTP coroutine
// (callbacks.HttpResponseCoroutine) also reads an opened connection into a response handle through it.
package callbacks

import app.remote.ResponseHandle
import java.net.HttpURLConnection

class HttpConnectionHelper {
    companion object {
        /**
         * Reads [connection]'s answer: its status, its body (the error stream's for a status of 400
         * or more) and its headers, names lower-case, several values joined by commas.
         */
        @JvmStatic
        fun createHandle(connection: HttpURLConnection): ResponseHandle {
            val status = connection.responseCode
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            val body = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            val headers = connection.headerFields
                .filterKeys { it != null }
                .map { (name, values) -> name.lowercase() to values.joinToString(",") }
                .toMap()
            return ResponseHandle(body, status, headers)
        }
    }
}
