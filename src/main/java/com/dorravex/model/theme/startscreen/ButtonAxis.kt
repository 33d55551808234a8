/*
 * Names two button layout directions, serialized as each @SerialName string.
 */
package com.dorravex.model.theme.startscreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ButtonAxis {
    @SerialName("horizontal")
    Horizontal,

    @SerialName("vertical")
    Vertical,
}
