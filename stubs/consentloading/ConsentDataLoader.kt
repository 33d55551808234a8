// Stands in for the Usercentrics SDK's consent data loader (not served by any registry): a part the service locator builds; it keeps what it is given.
package consentloading

class ConsentDataLoader(
    val dataFacade: Any?,
    val storage: Any?,
    val bundle: Any?,
    val cache: Any?,
)
