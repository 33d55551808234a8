// Stands in for the Usercentrics SDK's remote config service (not served by any registry): a part the service locator builds; it keeps what it is given.
package remoteconfig

class RemoteConfigService(
    val repository: Any?,
    val deviceStorage: Any?,
    val logger: Any?,
)
