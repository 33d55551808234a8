package restock.detail

import com.dorravex.model.shared.product.ProductState
import app.util.event.AddressCallback

/**
 * An error is wrapped in AddressCallback so the screen can react to it once; a null field means not
 * loaded or not chosen yet.
 */
data class ViewState(
    val productState: ProductState? = null,
    val restockVariations: List<Any>? = null,
    val selectedVariation: Any? = null,
    val error: AddressCallback<Unit>? = null
)
