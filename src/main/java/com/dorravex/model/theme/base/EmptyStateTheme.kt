/*
 * Kotlinx-serializable theme model describing how an empty state is styled, decoded from JSON keys
 * matching each property's name.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so a missing key decodes to null, an empty list or false instead
 * of failing.
 */
@Serializable
data class EmptyStateTheme(
    @SerialName("backgroundColor") val backgroundColor: String? = null,
    @SerialName("buttons") val buttons: List<LinkableButton> = emptyList(),
    @SerialName("image") val image: ImageTheme? = null,
    @SerialName("message") val message: LabelTheme? = null,
    @SerialName("displayUpsell") val displayUpsell: Boolean = false,
    @SerialName("padding") val padding: Padding? = null,
    @SerialName("separator") val separator: ListSeparatorTheme? = null
)
