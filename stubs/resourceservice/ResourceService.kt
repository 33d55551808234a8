// Stands in for the Usercentrics SDK's resource service (not served by any registry): a part the service locator builds; it keeps what it is given.
package resourceservice

class ResourceService(
    val repository: Any?,
    val typedStore: Any?,
)
