/*
 * Three alignment values, each read from and written as its lowercase serial name.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ColumnAlignment {
    @SerialName("start") Start,
    @SerialName("center") Center,
    @SerialName("end") End
}
