// Stands in for the Usercentrics SDK's remote list service (not served by any registry): a part the service locator builds; it keeps what it is given.
package remotelist

class RemoteListService(
    val repository: Any?,
    val deviceStorage: Any?,
    val logger: Any?,
)
