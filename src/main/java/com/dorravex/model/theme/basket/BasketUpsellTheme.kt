/*
 * Serializable theme for the basket upsell, holding only an optional title label that defaults to
 * null.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasketUpsellTheme(
    @SerialName("title")
    val title: LabelTheme? = null,
)
