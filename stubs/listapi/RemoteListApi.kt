// Stands in for the Usercentrics SDK's list endpoint (not served by any registry): a part the service locator builds; it keeps what it is given.
package listapi

class RemoteListApi(
    val restClient: Any?,
    val networkResolver: Any?,
)
