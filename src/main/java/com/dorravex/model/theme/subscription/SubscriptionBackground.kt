/*
 * Holds the serializable styling of a subscription block: its border, background colour,
 * separators, padding, elevation and optional check-circle and dropdown label themes. Every field
 * has a default, so kotlinx.serialization can decode input that leaves any of them out.
 */
package com.dorravex.model.theme.subscription

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * The four nullable themes default to null, so leaving one out of the input leaves it unset
 * instead of filling in a built-in theme.
 */
@Serializable
data class SubscriptionBackground(
    val border: BorderStyle = BorderStyle(color = "#0000FF", width = 2, cornerRadius = 4),
    val backgroundColor: String = "#bfe6ff",
    val separatorTheme: ListSeparatorTheme = ListSeparatorTheme(),
    val padding: Padding = Padding.empty,
    val elevation: Int = 0,
    val checkCircleTheme: CheckCircleTheme? = null,
    val quantityDropdown: LabelTheme? = null,
    val subscriptionsQuantityDropdown: LabelTheme? = null,
    val subscriptionDropdown: LabelTheme? = null
)
