package app.data.loaders

import com.dorravex.model.api.ProductBundleResponse
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.shared.PageData
import com.dorravex.model.theme.loyalty.AndroidWalletResponse
import app.result.LoadResult
import app.result.AuthEventSuccess
import app.bundle.ui.toBundleState

/**
 * Lambda that merges a single API response value into the matching [PageData] field.
 */
internal class PageDataUpdater(
    private val source: LoadResult<*>,
    private val kind: Int
) : (PageData) -> PageData {

    /**
     * Casts assume source is an AuthEventSuccess whose value matches kind; any other event throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pageData: PageData): PageData = when (kind) {
        // A null response value clears the field on the copy instead of keeping the old one.
        KIND_LOYALTY_SUMMARY ->
            pageData.copy(loyaltySummary = (source as AuthEventSuccess<*>).data as LoyaltySummaryResponse?)
        // The product bundle is mapped through toBundleState only when non-null; a null result sets
        // productBundle to null.
        KIND_ANDROID_WALLET ->
            pageData.copy(walletInfo = (source as AuthEventSuccess<*>).data as AndroidWalletResponse?)
        else ->
            // KIND_PRODUCT_BUNDLE
            pageData.copy(
                productBundle = ((source as AuthEventSuccess<*>).data as ProductBundleResponse?)?.let { toBundleState(it) }
            )
    }

    /**
     * Any kind other than 0 or 1 is handled as a product bundle.
     */
    private companion object {
        const val KIND_LOYALTY_SUMMARY  = 0
        const val KIND_ANDROID_WALLET   = 1
    }
}
