/*
 * Lists the alignments a theme row may name, each decoded from its lowercase SerialName string.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RowAlignment {
    @SerialName("top")
    Top,

    @SerialName("bottom")
    Bottom,

    @SerialName("center")
    Center
}
