package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * The alt text of the category images preferred on one tab of the discover screen.
 */
@Serializable
data class DiscoverImagePreference(
    val index: Int = 0,
    val altText: String? = null,
)
