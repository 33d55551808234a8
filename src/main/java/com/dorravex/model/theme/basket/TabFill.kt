/*
 * Gives the two tab fill modes, serialized as the strings "fill" and "wrap".
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TabFill {
    @SerialName("fill")
    Fill,
    @SerialName("wrap")
    Wrap
}
