/*
 * Models a product's quantity as a counted variation, a countless wishlist entry, or unknown.
 */
package com.dorravex.model.shared.product

sealed class ProductQuantityState {
    data class Known(
        val quantity: Int,
        val variationId: String,
        val variationName: String,
        val note: String ?= null,
        val sellingPlanId: String ?= null,
        val isLinkedItem: Boolean = false
    ) : ProductQuantityState()

    /**
     * Unlike Known, this case has no quantity, selling plan or linked-item flag.
     */
    data class Wishlist(
        val variationId: String,
        val variationName: String,
        val note: String ?= null,
    ) : ProductQuantityState()

    /**
     * Carries no variation or quantity data.
     */
    object Unknown : ProductQuantityState()
}
