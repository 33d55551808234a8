/*
 * Holds optional label themes for the checkout, Google Pay, Apple Pay and Tabby buttons, decoded
 * with kotlinx.serialization.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes, and callers must handle
 * absent themes.
 */
@Serializable
data class BasketInfoBarButtonsTheme(
    @SerialName("checkout")
    val checkout: LabelTheme? = null,
    @SerialName("googlePay")
    val googlePay: LabelTheme? = null,
    @SerialName("applePay")
    val applePay: LabelTheme? = null,
    @SerialName("tabbyPay")
    val tabbyPay: LabelTheme? = null
)
