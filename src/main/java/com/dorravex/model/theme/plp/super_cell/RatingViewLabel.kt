/*
 * Holds the star-rating settings read from theme JSON: the star count, size, spacing, placeholder
 * text and the images for filled, unfilled and half stars.
 */
package com.dorravex.model.theme.plp.super_cell

import com.dorravex.model.theme.base.ImageTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The raw star count is private, so callers only read the non-null maxStars getter; showEmptyStar
 * defaults to false, not null, when its key is absent.
 */
@Serializable
data class RatingViewLabel(
    @SerialName("maxStars") private val maxStarsValue: Int? = null,
    @SerialName("starSize") val starSize: Float? = null,
    @SerialName("starSpacing") val starSpacing: Float? = null,
    @SerialName("placeholder") val placeholder: String? = null,
    @SerialName("showEmptyStar") val showEmptyStar: Boolean? = false,
    @SerialName("filledStarImage") val filledStarImage: ImageTheme? = null,
    @SerialName("unfilledStarImage") val unfilledStarImage: ImageTheme? = null,
    @SerialName("halfStarImage") val halfStarImage: ImageTheme? = null,
) {
    // Falls back to five stars when no maximum is configured
    val maxStars: Int
        get() = maxStarsValue ?: 5
}
