package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * The stores whose stock the product page shows; the one closest to the customer is used.
 */
@Serializable
data class StoreStockConfig(
    val locations: List<StoreStockLocation>? = null,
)
