/*
 * Two display styles for product relations, serialized as lowercase "scroll" and "grid".
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VProductRelationsDisplayType {
    @SerialName("scroll")
    SCROLL,

    @SerialName("grid")
    GRID
}
