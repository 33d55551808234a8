// Stands in for the Usercentrics SDK's cache reader (not served by any registry): a part the service locator builds; it keeps what it is given.
package cachereader

class CacheReader(
    val cache: Any?,
)
