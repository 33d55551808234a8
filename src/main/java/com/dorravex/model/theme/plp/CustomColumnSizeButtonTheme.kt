/*
 * Holds a button's label theme, an optional column count and a hideDetails flag, decoded with
 * kotlinx.serialization.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomColumnSizeButtonTheme(
    @SerialName("button")
    val button: LabelTheme? = null,
    @SerialName("columns")
    val columns: Int? = null,
    @SerialName("hideDetails")
    val hideDetails: Boolean? = false,
)
