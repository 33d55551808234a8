// Stands in for the Usercentrics SDK's storage auditor (not served by any registry): a part the service locator builds; it keeps what it is given.
package audit

class StorageAuditor(
    val logger: Any?,
    val deviceStorage: Any?,
)
