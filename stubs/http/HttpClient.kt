// Stands in for the Usercentrics SDK's low-level HTTP client (requests go through app.remote.HttpClient) (not served by any registry): a part the service locator builds; it keeps what it is given.
package http

class HttpClient(
    val timeoutMillis: Any?,
    val dispatcher: Any?,
)
