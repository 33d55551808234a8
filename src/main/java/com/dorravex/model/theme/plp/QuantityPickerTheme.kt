/*
 * Describes a quantity picker's look through optional padding, border style, background color and
 * separate label themes for the plus, minus and quantity parts.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an empty object decodes to a picker with nothing set.
 */
@Serializable
data class QuantityPickerTheme(
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("plus")
    val plus: LabelTheme? = null,
    @SerialName("minus")
    val minus: LabelTheme? = null,
    @SerialName("quantity")
    val quantity: LabelTheme? = null
)
