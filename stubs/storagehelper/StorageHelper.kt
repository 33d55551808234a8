// Stands in for the Usercentrics SDK's storage helper (not served by any registry): a part the service locator builds; it keeps what it is given.
package storagehelper

class StorageHelper(
    val logger: Any?,
    val deviceStorage: Any?,
)
