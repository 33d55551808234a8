package checkout

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.basket.BasketRecommendedProduct
import java.math.BigDecimal

/**
 * What the basket screen shows: the basket lines, their total, the upsell products with their
 * per-product basket limits, and whether a checkout is being started. The defaults describe an
 * empty basket that is still loading.
 */
data class BasketState(
    val isLoading: Boolean = true,
    val status: BasketStatus = BasketStatus.IDLE,
    val items: List<ProductState> = emptyList(),
    val total: BigDecimal = BigDecimal.ZERO,
    val recommendedProducts: List<ProductState> = emptyList(),
    val recommendedLimits: Map<BasketRecommendedProduct, Int?>? = null,
    val summaryItems: List<Any> = emptyList(),
    val deliveryOptions: List<Any> = emptyList(),
    val isBasketCheckboxSelected: Boolean = false,
    val orderHistoryTotal: Int? = null,
    val loyaltyPoints: Int? = null,
    val showSummary: Boolean = false,
) {
    /** A checkout can start once the basket holds a line and no checkout is being started. */
    val canCheckout: Boolean
        get() = items.isNotEmpty() && status == BasketStatus.IDLE
}

/** Whether the basket is idle or a checkout is being started (the footer shows a progress bar). */
enum class BasketStatus { IDLE, PROCESSING }
