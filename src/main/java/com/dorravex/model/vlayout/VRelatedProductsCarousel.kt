/*
 * Holds optional carousel style settings decoded by kotlinx.serialization; each property defaults
 * to null, so JSON lacking any key still decodes with that setting left null.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VRelatedProductsCarousel(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("titleLabel")
    val titleLabel: LabelTheme? = null,
    @SerialName("selectedBorderStyle")
    val selectedBorderStyle: BorderStyle? = null,
    @SerialName("unselectedBorderStyle")
    val unselectedBorderStyle: BorderStyle? = null,
    @SerialName("cellSpacing")
    val cellSpacing: Float? = null,
    @SerialName("cellWidth")
    val cellWidth: Float? = null,
    @SerialName("padding")
    val padding: Padding? = null
) : VLayoutItemAttributes()
