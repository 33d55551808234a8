// Stands in for the Usercentrics SDK's network endpoint (not served by any registry): a part the service locator builds; it keeps what it is given.
package network

class NetworkApi(
    val restClient: Any?,
    val networkResolver: Any?,
    val appId: Any?,
)
