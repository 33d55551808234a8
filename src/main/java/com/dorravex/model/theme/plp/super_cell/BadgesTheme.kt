/*
 * Wraps an optional map from string keys to BadgeDetail entries.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BadgesTheme(
    @SerialName("badges")
    val badges: Map<String, BadgeDetail>? = null
)
