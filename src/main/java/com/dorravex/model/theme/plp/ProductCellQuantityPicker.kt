package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Quantity picker for a PLP product cell.
 */
@Serializable
data class ProductCellQuantityPicker(
    @SerialName("padding")
    val padding: Padding = Padding(),
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("plus")
    val plus: LabelTheme? = null,
    @SerialName("minus")
    val minus: LabelTheme? = null,
    @SerialName("quantity")
    val quantity: LabelTheme? = null,

    )
