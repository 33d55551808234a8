package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The badges of one slot of a product cell: keys into BadgesTheme.badges, in display order, and
 * how the slot is laid out.
 */
@Serializable
data class BadgeConfig(
    @SerialName("badges")
    val badges: List<String>? = null,
    @SerialName("styling")
    val styling: Styling? = null,
)
