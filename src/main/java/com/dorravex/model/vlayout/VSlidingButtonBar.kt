/*
 * Holds deserialized settings for a sliding button bar, with every field optional, and turns the
 * styling fields into a LabelTheme. generateButtonTheme fills each missing value with a fixed
 * default, so the theme never receives a null.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.TextStyle

/**
 * Omitted keys fall back to the constructor defaults, so an empty object decodes with padding 0,
 * no titles and all styling null.
 */
@Serializable
data class VSlidingButtonBar(
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("buttonTitles")
    val buttonTitles: List<String> = emptyList(),
    @SerialName("buttonColor")
    val buttonColor: ColorConfig? = null,
    @SerialName("fontColor")
    val fontColor: ColorConfig? = null,
    @SerialName("capitalised")
    val capitalised: Boolean? = null,
    @SerialName("fontType")
    val fontType: String? = null,
    @SerialName("fontSize")
    val fontSize: Int? = null,
    @SerialName("links")
    val links: List<LinkConfig>? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("borderWidth")
    val borderWidth: Float? = null,
    @SerialName("borderColor")
    val borderColor: ColorConfig? = null,
    @SerialName("borderRadius")
    val borderRadius: Float? = null,
) : VLayoutItemAttributes() {

    /**
     * Generate a LabelTheme configured for button styling
     */
    fun generateButtonTheme(): LabelTheme {
        // A missing buttonColor yields white, which becomes the theme's background; the
        // backgroundColor property is not read here.
        val resolvedButtonColor = buttonColor?.color ?: "#FFFFFF"
        val resolvedFontColor = fontColor?.color ?: "#000000"

        val textStyle = TextStyle(
            fontStyle = fontType ?: "Roboto",
            fontSize = fontSize ?: 16,
            textColor = resolvedFontColor,
            capitalise = capitalised ?: false
        )

        // toInt truncates toward zero, so a borderWidth of 1.9 gives width 1 and a borderRadius of
        // 4.5 gives corner radius 4.
        val borderStyle = BorderStyle(
            width = borderWidth?.toInt() ?: 0,
            color = borderColor?.color ?: "#FFFFFF",
            cornerRadius = borderRadius?.toInt() ?: 0
        )

        // padding, buttonTitles and links do not feed into the returned theme.
        return LabelTheme(
            textStyle = textStyle,
            backgroundColor = resolvedButtonColor,
            borderStyle = borderStyle
        )
    }
}
