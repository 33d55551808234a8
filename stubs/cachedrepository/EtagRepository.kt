// Stands in for the Usercentrics SDK's ETag-cached repository (not served by any registry): a part the service locator builds; it keeps what it is given.
package cachedrepository

class EtagRepository(
    val api: Any?,
    val jsonParser: Any?,
    val logger: Any?,
    val etagStore: Any?,
    val consentFlag: Any?,
)
