/*
 * Defines three cross styles, each serialized under its lowercase name shown beside it.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VennCrossStyle {
    @SerialName("normal")
    NORMAL,

    @SerialName("small")
    SMALL,

    @SerialName("none")
    NONE,
}
