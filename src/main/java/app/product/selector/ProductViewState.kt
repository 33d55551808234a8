/*
 * Holds one snapshot of product page state read by the variation tray: the loaded product, the
 * chosen variation, the sticky call-to-action state, the nearest store with its stock status, and
 * an error. Every field is nullable.
 */
package app.product.selector

import com.dorravex.model.config.StoreStockLocation
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import app.util.event.AddressCallback

data class ProductViewState(
    val productState: ProductState?,
    val selectedVariation: ProductVariationState?,
    val animatedStickyCTAState: List<*>?,
    val closestStore: StoreStockLocation?,
    val storeAvailability: StockStatus?,
    val error: AddressCallback<*>?,
)
