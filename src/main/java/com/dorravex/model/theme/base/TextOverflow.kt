/*
 * Defines clip and ellipsis overflow choices, serialized under their lowercase SerialName strings.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextOverflow {
    @SerialName("clip")
    Clip,
    @SerialName("ellipsis")
    Ellipsis
}
