/*
 * Holds optional, serializable styling for a quantity picker and turns it into two LabelTheme
 * values, one for the control labels and one for the quantity label. Each builder reads only its
 * own group of fields and fills every missing value with a fixed default. Nothing is cached, so
 * either can be called at any time and in any order.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
abstract class BaseQuantityPickerView(
    @SerialName("controlBorderColor")
    val controlBorderColor: ColorConfig? = null,
    @SerialName("controlBorderWidth")
    val controlBorderWidth: Int? = null,
    @SerialName("controlCornerRadius")
    val controlCornerRadius: Int? = null,
    @SerialName("controlFontColor")
    val controlFontColor: ColorConfig? = null,
    @SerialName("controlBackgroundColor")
    val controlBackgroundColor: ColorConfig? = null,
    @SerialName("controlFontSize")
    val controlFontSize: Int? = null,
    @SerialName("controlFontType")
    val controlFontType: String? = null,
    @SerialName("quantityFontColor")
    val quantityFontColor: ColorConfig? = null,
    @SerialName("quantityBackgroundColor")
    val quantityBackgroundColor: ColorConfig? = null,
    @SerialName("quantityFontSize")
    val quantityFontSize: Int? = null,
    @SerialName("quantityFontType")
    val quantityFontType: String? = null
) : VLayoutItemAttributes() {

    /**
     * Builds the control label theme: a null font type becomes "regular", a null size becomes 0,
     * and a null color stays null inside TextStyle. Example: controlFontSize = 14 with no font
     * type gives fontSize 14 and fontStyle "regular".
     */
    fun generatePickerLabelTheme(): LabelTheme {
        val textStyle = TextStyle(
            fontStyle = controlFontType ?: "regular",
            fontSize = controlFontSize ?: 0,
            textColor = controlFontColor?.color,
        )

        // Padding is fixed at 8 left and right and 0 top and bottom; no field can change it.
        return LabelTheme(
            textStyle = textStyle,
            padding = Padding(
                top = 0,
                right = 8,
                bottom = 0,
                left = 8,
            ),
            backgroundColor = controlBackgroundColor?.color ?: "#FFFFFF"
        )
    }

    /**
     * Mirrors the control builder over the quantity fields, but uses a different default
     * background string when the color config or its color is null.
     */
    fun generateQuantityLabelTheme(): LabelTheme {
        val textStyle = TextStyle(
            fontStyle = quantityFontType ?: "regular",
            fontSize = quantityFontSize ?: 0,
            textColor = quantityFontColor?.color,
        )

        return LabelTheme(
            textStyle = textStyle,
            padding = Padding(
                top = 0,
                right = 8,
                bottom = 0,
                left = 8,
            ),
            backgroundColor = quantityBackgroundColor?.color ?: "#00FFFFFF"
        )
    }
}
