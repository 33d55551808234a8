package app.main2

import com.dorravex.model.shared.product.ProductState

/**
 * Ready state - products with their recommendations
 */
data class Ready(
    val products: List<ProductState>,
    val recommendationsMap: Map<String, List<List<ProductState>>> = HashMap()
) : RecommendationState()
