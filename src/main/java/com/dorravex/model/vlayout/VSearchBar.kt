/*
 * Serializable search bar layout item whose colors, placeholder font settings, pads and border
 * flags are turned into theme objects on demand. generateEditTextField builds its enabled and
 * disabled states through searchTextFieldTheme. generatePlaceHolderTheme repeats the same
 * placeholder style on its own, and padding converts the float pads to whole numbers.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.FontType
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.TextFieldTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the definition of a search bar layout item.
 */
@Serializable
@SerialName("VSearchBar")
data class VSearchBar(
    val backgroundColor: ColorConfig? = null,
    /// TextField Properties
    val placeholder: String? = null,
    val placeholderTextColor: ColorConfig? = null,
    val placeholderFontSize: Float? = null,
    val placeholderFontStyle: FontType? = null,
    val topPad: Float = 0f,
    val leftPad: Float = 0f,
    val rightPad: Float = 0f,
    val bottomPad: Float = 0f,
    val borderColor: ColorConfig? = null,
    val borderRadius: Float? = 0f,
    val borderWidth: Float? = 0f,
    val borderTop: Boolean = false,
    val borderLeft: Boolean = false,
    val borderBottom: Boolean = false,
    val borderRight: Boolean = false,
    val borderInset: Float = 0f,
    /// Icon Properties
    val searchIconUrl: String = "",
    val foregroundColor: ColorConfig? = null
) : VLayoutItemAttributes() {
    /**
     * Builds the same TextFieldTheme for both the enabled and disabled states, so the search field
     * looks the same whether or not text has been entered. Padding is always Padding.empty, and
     * the pads are exposed separately through padding.
     */
    fun generateEditTextField(): TextFieldTheme {
        // searchTextFieldTheme is called twice, so each state gets its own instance built from the
        // same properties.
        return TextFieldTheme(
            enabled = searchTextFieldTheme(),
            disabled = searchTextFieldTheme()
        )
    }

    /**
     * Null placeholder settings fall back to font style "light", size 0 and color "#000000", and
     * placeholderColor uses the same color as the text. Typed text takes foregroundColor, which
     * stays null when none is set. Font size is truncated by toInt, so 14.7 becomes 14.
     */
    private fun searchTextFieldTheme(): TextFieldTheme =
        TextFieldTheme(
            textStyle = TextStyle(textColor = foregroundColor?.color),
            placeholder = LabelTheme(
                textStyle = TextStyle(
                    fontStyle = placeholderFontStyle?.name ?: "light",
                    fontSize = placeholderFontSize?.toInt() ?: 0,
                    textColor = placeholderTextColor?.color ?: "#000000",
                    false,
                    null,
                    1.0f,
                    null,
                    placeholderColor = placeholderTextColor?.color ?: "#000000"
                )
            ),
            padding = Padding.empty
        )

    /**
     * Uses the same placeholder fallbacks as searchTextFieldTheme, so a change to one should be
     * made in both. This version also adds empty padding, an empty border and a fixed background
     * color.
     */
    fun generatePlaceHolderTheme(): LabelTheme {
        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = placeholderFontStyle?.name ?: "light",
                fontSize = placeholderFontSize?.toInt() ?: 0,
                textColor = placeholderTextColor?.color ?: "#000000",
                false,
                null,
                1.0f,
                null,
                placeholderColor = placeholderTextColor?.color ?: "#000000"
            ),
            padding = Padding.empty,
            borderStyle = BorderStyle.empty,
            backgroundColor = "#00FFFFFF"
        )
    }
    /**
     * Recomputed on every read. toInt truncates toward zero, so a topPad of 7.9 gives 7 and -1.5
     * gives -1.
     */
    val padding: Padding
        get() = Padding(
            top = topPad.toInt(),
            right = rightPad.toInt(),
            bottom = bottomPad.toInt(),
            left = leftPad.toInt()
        )
}
