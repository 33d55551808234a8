// Stands in for the Usercentrics SDK's session service (not served by any registry): a part the service locator builds; it keeps what it is given.
package session

class SessionService(
    val dispatcher: Any?,
    val deviceStorage: Any?,
    val networkApi: Any?,
)
