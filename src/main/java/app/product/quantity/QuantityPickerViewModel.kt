/*
 * Holds the picker's dependencies and one mutable view state; helper classes write through state
 * while the composable reads uiState.
 */
package app.product.quantity

import basket.BasketRepository

import androidx.lifecycle.ViewModel
import config.VennConfig
import app.flow.internal.ProductLookup
import app.productcard.ProductStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class QuantityPickerViewModel(
    val vennConfig: VennConfig,
    val basketRepository: BasketRepository,
    val productDetailsRepository: ProductLookup,
    val productStateMapper: ProductStateMapper,
) : ViewModel() {
    /**
     * Empty until loading fills in the product and the picker sets a quantity.
     */
    val state = MutableStateFlow(ViewState(product = null, selectedQuantity = null))

    val uiState = state.asStateFlow()
}
