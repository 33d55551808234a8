package app.product.quantity

import androidx.lifecycle.ViewModel
import config.VennConfig
import app.flow.internal.ProductLookup
import app.productcard.ProductStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import login.ListenerCallbacks

class QuantityPickerViewModel(
    val vennConfig: VennConfig,
    val basketRepository: ListenerCallbacks,
    val productDetailsRepository: ProductLookup,
    val productStateMapper: ProductStateMapper,
) : ViewModel() {
    /**
     * Single mutable source of truth; writers use update so concurrent edits are not lost.
     */
    val state = MutableStateFlow(ViewState(product = null, selectedQuantity = null))

    /**
     * Read-only view for the UI and for AddToBasketCoroutine.
     */
    val uiState = state.asStateFlow()
}
