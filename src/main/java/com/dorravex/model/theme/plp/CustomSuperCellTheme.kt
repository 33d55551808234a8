package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Separate [SuperCellTheme]s for the PLP, basket, order and wishlist layouts.
 */
@Serializable
data class CustomSuperCellTheme(
    @SerialName("plp")
    val plp: SuperCellTheme? = null,
    @SerialName("basket")
    val basket: SuperCellTheme? = null,
    @SerialName("order")
    val order: SuperCellTheme? = null,
    @SerialName("wishlist")
    val wishlist: SuperCellTheme? = null,
)
