package com.dorravex.model.api.brands

import kotlinx.serialization.Serializable

/**
 * A brand of the brands menu, as the brands screen lists it; favourites are stored as JSON.
 */
@Serializable
data class BrandItem(
    val id: String,
    val name: String = "",
    val image: String = "",
    val parentId: String = "",
    val isFavourite: Boolean = false,
)
