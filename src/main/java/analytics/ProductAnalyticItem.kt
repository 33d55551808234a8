package analytics

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import java.math.BigDecimal

/**
 * One product line for analytics; price is sent as given, not multiplied by basketQuantity.
 */
data class ProductAnalyticItem(
    val product: ProductState,
    val variation: ProductVariationState?,
    val price: BigDecimal,
    val basketQuantity: Int
)
