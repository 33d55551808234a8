/*
 * Serializable styling for an enabled search bar.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted keys take the non-null defaults below rather than null.
 */
@Serializable
data class EnabledSearchBarTheme(
    @SerialName("backgroundColor") val backgroundColor: String = "#00FFFFFF",
    @SerialName("width") val width: Int = 0,
    @SerialName("padding") val padding: Padding = Padding.empty
)
