package swipe

import com.dorravex.model.shared.product.ProductState

/**
 * Swipe-to-delete handler ([kind] 2): sets the swiped product's quantity to 0 through the
 * quantity callback.
 */
class SwipeLambdas(
    private val onQuantityUpdated: Function2<*, *, *>?,
    private val product: ProductState?,
    private val kind: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onQuantityUpdated as Function2<ProductState?, Int, Any?>?)?.invoke(product, 0)
    }
}
