package app.bundle.ui

import androidx.lifecycle.viewModelScope
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Builds the state of the given product and attaches it to the PDP data.
 * Starts loading the bundle if the product has bundle products.
 * A null product only clears the loading flag.
 */
internal fun ProductBundleViewModel.loadProductState(product: Product?) {
    if (product != null) {
        val isBookmarked = wishlistRepository.containsProduct(product.id)
        val productState = productStateMapper.buildProductState(product, isBookmarked)

        // `isLoading` is not cleared here. It stays true until the bundle handler clears it.
        state.update { current ->
            val updatedPdp  = current.pdpState
            val updatedData = updatedPdp.data
            current.copy(
                pdpState = updatedPdp.copy(
                    data = updatedData.copy(productState = productState)
                )
            )
        }

        // Comparing with true treats null as false. Without bundle products, nothing in this
        // function clears `isLoading`.
        if (productState.hasBundleProducts == true) {
            // Tied to `viewModelScope`, so the load is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                launchBundleLoad(productState.id)
            }
        }
    } else {
        state.update { it.copy(isLoading = false) }
    }
}
