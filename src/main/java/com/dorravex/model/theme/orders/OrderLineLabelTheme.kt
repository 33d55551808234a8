/*
 * Pairs title and value label styles; either key may be missing from the input, which leaves that
 * property null.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderLineLabelTheme(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("value")
    val value: LabelTheme? = null
)
