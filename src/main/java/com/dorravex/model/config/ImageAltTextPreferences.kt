package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * Per-screen image alt-text preferences. Each field is nullable and
 * defaults to null.
 */
@Serializable
data class ImageAltTextPreferences(
    val pdp: String? = null,
    val plp: String? = null,
    val cart: String? = null,
    val orders: String? = null,
    val wishlist: String? = null,
)
