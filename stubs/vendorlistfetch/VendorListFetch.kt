// Stands in for the Usercentrics SDK's vendor list request of its data repository (not served by
// any registry).
package vendorlistfetch

import consent.fetch.ConsentDataRepository
import vendorlistapi.ApiClient

class VendorListFetch(
    private val repository: ConsentDataRepository,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (repository.api as ApiClient).fetch(repository.buildHeaders())
}
