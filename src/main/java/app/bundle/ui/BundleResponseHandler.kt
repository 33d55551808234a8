package app.bundle.ui

import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.ProductBundleResponse
import com.dorravex.model.api.product.ProductBundleItemState
import com.dorravex.model.api.product.ProductBundleState
import kotlinx.coroutines.flow.update

/**
 * Applies a [LoadResult] to the screen state.
 *
 * Success → sets up bundle items and empty slots if a bundle was returned, attaches the bundle
 * (or null) to the PDP data and clears the loading flag.
 * Any other result is ignored.
 */
internal fun ProductBundleViewModel.handleBundleResponse(response: LoadResult<ProductBundleResponse>) {
    // Loading and error results stop here, so `isLoading` stays true until a success arrives.
    if (response !is AuthEventSuccess) return

    // A null response and a null mapping both leave `productBundle` null. That null is still
    // written to the PDP data below.
    val productBundle = response.data?.let { toBundleState(it) }

    if (productBundle != null) {
        // Kept outside the state so `filterItems` can rebuild `colorList` from the full,
        // unfiltered set.
        allBundleItems = productBundle.productBundleItems

        state.update { current ->
            val bundleItems = productBundle.productBundleItems
            // One null entry per slot, e.g. maxItems 3 gives {0=null, 1=null, 2=null}. Zero or
            // negative maxItems gives an empty map.
            val emptySlots  = buildMap<Int, ProductBundleItemState?> {
                if (productBundle.maxItems > 0) {
                    repeat(productBundle.maxItems) { index -> put(index, null) }
                }
            }

            current.copy(
                colorList   = bundleItems,
                chosenItems = emptySlots,
            )
        }
    }

    // Attach the bundle (or null) to the PDP data and clear the loading flag
    state.update { current ->
        val updatedPdp  = current.pdpState
        val updatedData = updatedPdp.data
        // Runs even when no bundle was returned, so that success still clears loading and replaces
        // any earlier bundle with null.
        current.copy(
            isLoading = false,
            pdpState  = updatedPdp.copy(
                data = updatedData.copy(productBundle = productBundle)
            )
        )
    }
}

/**
 * The bundle's products that have an id, and how many of them can be chosen (the bundle limit's
 * max, else the metadata's count); null without metadata.
 */
internal fun toBundleState(response: ProductBundleResponse): ProductBundleState? {
    val metadata = response.bundleProductsMetadata ?: return null
    val items = metadata.bundleProducts.orEmpty().mapNotNull { item ->
        item.id?.let { id -> ProductBundleItemState(id, item.name.orEmpty(), item.sku.orEmpty(), item.image) }
    }
    return ProductBundleState(items, metadata.bundleLimit?.max ?: metadata.count)
}
