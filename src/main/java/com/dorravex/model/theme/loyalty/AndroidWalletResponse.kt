/*
 * Decodes one wallet URL; an absent key gives an empty string, while an explicit JSON null stays
 * null.
 */
package com.dorravex.model.theme.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AndroidWalletResponse(
    @SerialName("walletUrl")
    val walletUrl: String? = ""
)
