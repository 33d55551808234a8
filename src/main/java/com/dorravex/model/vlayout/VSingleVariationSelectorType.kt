/*
 * Names two selector layouts, serialized as the lowercase strings standard and grid.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VSingleVariationSelectorType {
    @SerialName("standard")
    STANDARD,
    @SerialName("grid")
    GRID,
}
