package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product's own content for a dynamic badge: its title and colours replace the badge theme's.
 */
@Serializable
data class BadgeOverride(
    @SerialName("title")
    val title: String? = null,
    @SerialName("colors")
    val colors: Colors? = null,
) {
    @Serializable
    data class Colors(
        @SerialName("fontColor")
        val fontColor: String? = null,
        @SerialName("backgroundColor")
        val backgroundColor: String? = null,
        @SerialName("borderColor")
        val borderColor: String? = null,
    )
}
