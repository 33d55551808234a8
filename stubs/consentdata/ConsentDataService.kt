// Stands in for the Usercentrics SDK's consent data service (not served by any registry): a part the service locator builds; it keeps what it is given.
package consentdata

class ConsentDataService(
    val loader: Any?,
    val cache: Any?,
)
