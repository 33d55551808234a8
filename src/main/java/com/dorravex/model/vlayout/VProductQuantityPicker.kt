/*
 * Holds the optional, serializable styling settings for a quantity picker's call-to-action button
 * and turns them into a label theme. Every field defaults to null, so absent keys decode without
 * error. generateCtaButtonLabelTheme reads only ctaButton fields, fills each unset one with a
 * fixed default, and needs no prior calls.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.Serializable

@Serializable
data class VProductQuantityPicker(
    val backgroundColor: ColorConfig? = null,
    val ctaLink: LinkConfig? = null,
    val ctaButtonBackgroundColor: ColorConfig? = null,
    val ctaButtonBorderColor: ColorConfig? = null,
    val ctaButtonBorderWidth: Int? = null,
    val ctaButtonCornerRadius: Int? = null,
    val ctaButtonFontColor: ColorConfig? = null,
    val ctaButtonFontSize: Int? = null,
    val ctaButtonFontType: String? = null,
    val ctaButtonTitle: String? = null,
) : BaseQuantityPickerView() {

    /**
     * Builds a new theme on each call. With every ctaButton field null, the result is a white
     * label with a zero-width, zero-radius border and 12-size regular text.
     */
    fun generateCtaButtonLabelTheme(): LabelTheme {
        val padding = Padding(8, 0, 8, 0)
        val alignment = LabelAlignment.Center

        // This local shadows the class's backgroundColor property, so the picker background never
        // reaches the button theme.
        val backgroundColor = ctaButtonBackgroundColor?.color ?: "#FFFFFF"
        val borderColor: String = ctaButtonBorderColor?.color ?: "#000000"
        val borderWidth: Int = ctaButtonBorderWidth ?: 0
        val cornerRadius: Int = ctaButtonCornerRadius ?: 0
        val borderStyle = BorderStyle(cornerRadius = cornerRadius, color = borderColor, width = borderWidth)

        // An unset size falls back to 12, the same default the other labels use.
        val fontSize: Int = ctaButtonFontSize ?: 12
        // Unlike the other values, text color stays null when unset instead of getting a default.
        val fontColor: String? = ctaButtonFontColor?.color
        // Any non-null font type passes through unchecked as the font style.
        val fontWeight: String = ctaButtonFontType ?: "regular"
        val textStyle = TextStyle(fontStyle = fontWeight, fontSize = fontSize, textColor = fontColor)

        return LabelTheme(
            textAlignment = alignment,
            textStyle = textStyle,
            borderStyle = borderStyle,
            backgroundColor = backgroundColor,
            padding = padding,
        )
    }
}
