package app.consent4

import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList
import consent.fetch.ConsentDataRepository
import flow.RemoteDataSource

/**
 * Data source wrapper for GVL vendor data providing in-memory access.
 *
 * @param vendorListRepository Repository for fetching vendor list.
 * @param declarationsRepository Repository for fetching declarations.
 */
class VendorDataSource(
    val vendorListRepository: ConsentDataRepository,
    val declarationsRepository: RemoteDataSource
) {
    /** Vendor list, set by [fetchVendorList]. */
    var vendorList: VendorList? = null

    /** Declarations, set by [fetchDeclarations]. */
    var declarations: Declarations? = null

    /**
     * Fetch and store the declarations for [bundleId].
     */
    suspend fun fetchDeclarations(bundleId: String) {
        // Replaces any earlier value; if the fetch throws, the previous declarations stay in
        // place.
        declarations = declarationsRepository.fetchDeclarations(bundleId)
    }

    /**
     * Fetch and store the vendor list.
     */
    suspend fun fetchVendorList() {
        // Until this completes, vendorList stays null, so readers must handle null before the
        // first successful fetch.
        vendorList = vendorListRepository.fetchVendorList()
    }
}
