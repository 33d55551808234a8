/*
 * Lists the arrangements a theme row may name, each read from the lowercase JSON string given in
 * its SerialName.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RowArrangement {
    @SerialName("start")
    Start,

    @SerialName("center")
    Center,

    @SerialName("end")
    End,

    @SerialName("evenly")
    Evenly
}
