package app.product.quantity

import com.dorravex.model.shared.product.ProductState

/**
 * Picker snapshot: product and chosen quantity stay null until loaded or picked.
 */
data class ViewState(
    val product: ProductState?,
    val selectedQuantity: Int?,
)
