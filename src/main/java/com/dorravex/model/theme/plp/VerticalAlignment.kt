/*
 * Lists four vertical alignment options, each decoded from the lowercase name in its SerialName.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VerticalAlignment {
    @SerialName("top")
    Top,
    
    @SerialName("bottom")
    Bottom,
    
    @SerialName("center")
    Center,
    
    @SerialName("evenly")
    Evenly
}
