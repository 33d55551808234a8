package app.product.ui3

import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector

/**
 * Selects the variation if the one at [index] is in stock, if out-of-stock selection is allowed,
 * or if the previewed product allows selection; otherwise passes the product to [onUnavailable].
 */
class VariationClickHandler(
    private val variations: List<ProductVariationState?>,
    private val index: Int,
    private val attributes: AndroidAttributesConfig,
    private val product: ProductState?,
    private val selector: VSingleVariationSelector?,
    private val onSelectable: (ProductVariationState) -> Unit,
    private val onUnavailable: (ProductState) -> Unit,
) : Function1<ProductVariationState, Unit> {
    override fun invoke(variation: ProductVariationState) {
        // Stock is read from the list entry at index, not from the clicked variation; a null entry
        // throws.
        val isInStock = variations[index]!!.isInStock
        if (isInStock || attributes.allowSelectingOutOfStock) {
            onSelectable(variation)
            return
        }
        // Preview products may still be selectable when the selector options allow it.
        if (product != null && product.isPreview) {
            if (selector?.options?.canSelectInPreview == true) {
                onSelectable(variation)
            } else {
                onUnavailable(product)
            }
        } else {
            // A null product reaching this branch throws rather than reporting unavailability.
            onUnavailable(product!!)
        }
    }
}
