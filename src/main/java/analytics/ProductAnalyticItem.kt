/*
 * Carries a product, an optional variation and a price for analytics; @JvmField exposes the first
 * three as plain Java fields.
 */
package analytics

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import java.math.BigDecimal

data class ProductAnalyticItem(
    @JvmField val product: ProductState,
    @JvmField val variation: ProductVariationState?,
    @JvmField val price: BigDecimal,
    val basketQuantity: Int
)
