package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * A store with stock; locationId keys the product's storeStock map.
 */
@Serializable
data class StoreStockLocation(
    val locationId: String? = null,
    val name: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
