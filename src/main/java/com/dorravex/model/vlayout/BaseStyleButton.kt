/*
 * Holds the raw, nullable style settings for a button and turns them into resolved values for
 * display. Each getter takes a selected flag or an index, picks between the normal and selected
 * settings, and falls back to fixed defaults for anything unset. The properties are read-only, so
 * the getters can be called in any order and return the same result each time.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constructor property maps to the JSON key named in its SerialName. Every property defaults
 * to null except images, which defaults to an empty list.
 */
@Serializable
abstract class BaseStyleButton(
    @SerialName("width") val width: Int? = null,

    @SerialName("titles") val titles: List<String>? = null,
    @SerialName("title") val title: String? = null,

    @SerialName("images") val images: List<String> = listOf(),

    @SerialName("capitalised") val capitalised: Boolean? = null,

    @SerialName("fontColor") val fontColor: ColorConfig? = null,
    @SerialName("fontSize") val fontSize: Int? = null,
    @SerialName("fontType") val fontType: String? = null,

    @SerialName("imageUrl") val imageUrl: String? = null,
    @SerialName("imagePosition") val imagePosition: Alignment? = null,
    @SerialName("imageTint") val imageTint: ColorConfig? = null,

    @SerialName("buttonColor") val buttonColor: ColorConfig? = null,
    @SerialName("buttonGradient") val buttonGradient: List<ColorConfig>? = null,

    @SerialName("borderRadius") val borderRadius: Int? = null,
    @SerialName("borderWidth") val borderWidth: Float? = null,
    @SerialName("borderColor") val borderColor: ColorConfig? = null,
    @SerialName("buttonTextDecoration") val buttonTextDecoration : VennTextDecoration? = null,

    @SerialName("selectedButtonColor") val selectedButtonColor: ColorConfig? = null,
    @SerialName("selectedButtonTextDecoration") val selectedButtonTextDecoration : VennTextDecoration? = null,

    @SerialName("selectedBorderRadius") val selectedBorderRadius: Int? = null,
    @SerialName("selectedBorderWidth") val selectedBorderWidth: Float? = null,
    @SerialName("selectedBorderColor") val selectedBorderColor: ColorConfig? = null,

    @SerialName("selectedSubBorderStyleType") val selectedSubBorderStyleType: String? = null,
    @SerialName("selectedSubBorderColor") val selectedSubBorderColor: ColorConfig? = null,
    @SerialName("selectedSubBorderWidth") val selectedSubBorderWidth: Int? = null,

    @SerialName("selectedFontColor") val selectedFontColor: ColorConfig? = null,
    @SerialName("selectedFontSize") val selectedFontSize: Int? = null,
    @SerialName("selectedFontType") val selectedFontType: String? = null,

    @SerialName("selectedTitles") val selectedTitles: List<String>? = null
) : VLayoutItemAttributes() {

    // For a selected button, selectedButtonColor is tried first and then buttonColor. An
    // unselected button uses only buttonColor. If neither is usable, the colour falls back to
    // white.
    fun getButtonColor(isSelected: Boolean): String {
        if (isSelected) {
            if (selectedButtonColor?.color != null) {
                return selectedButtonColor.color
            }
            if (buttonColor != null) {
                return buttonColor.color
            }
        } else {
            if (buttonColor?.color != null) {
                return buttonColor.color
            }
        }
        return "#FFFFFF"
    }

    // A non-negative index reads only from titles and never falls back to title. For example,
    // titles ["A","B"] with index 2 gives null, and a null titles list gives null for any index.
    // The default index of -1 returns title.
    fun getTitle(buttonIndex : Int = -1): String? {
        if (buttonIndex >= 0) {
            return titles?.getOrNull(buttonIndex)
        }
        return title
    }

    // Only the exact strings "top" and "bottom" produce a border, each covering that one edge; any
    // other value, including null, gives null. Width defaults to 0, colour to white, and radius
    // comes from selectedBorderRadius.
    private fun generateSubBorderLine(): BorderStyle? {

        if (selectedSubBorderStyleType == "top") {
            return BorderStyle(
                top = BorderStyle.Companion.generateBorderStyleConfig(
                    width = selectedSubBorderWidth ?: 0,
                    color = selectedSubBorderColor?.color ?: "#FFFFFF",
                    radius = selectedBorderRadius ?: 0
                )
            )
        } else if (selectedSubBorderStyleType == "bottom") {
            return BorderStyle(
                bottom = BorderStyle.Companion.generateBorderStyleConfig(
                    width = selectedSubBorderWidth ?: 0,
                    color = selectedSubBorderColor?.color ?: "#FFFFFF",
                    radius = selectedBorderRadius ?: 0
                )
            )
        }
        return null

    }

    // A negative index, including the default, always returns null. An index past the end of
    // images also returns null.
    fun getImage(buttonIndex : Int = -1): String? {
        if (buttonIndex >= 0) {
            return (images).getOrNull(buttonIndex)
        }
        return null
    }

    // The text is always centred, and capitalised defaults to false in both states. In the
    // selected state the font size falls back in the order selectedFontSize, then fontSize, then
    // 12; for example, a null selectedFontSize with fontSize 16 gives 16. The selected colour does
    // not fall back to fontColor and defaults straight to black.
    fun generateTitleLabelTheme(isSelected : Boolean): LabelTheme {

        if (isSelected) {
         return LabelTheme(
            textAlignment = LabelAlignment.Center,
            textStyle = TextStyle(
                fontStyle =  selectedFontType ?: "regular",
                fontSize = selectedFontSize ?: fontSize ?: 12,
                textColor = selectedFontColor?.color ?: "#000000",
                capitalise = capitalised ?: false,
                textDecoration = selectedButtonTextDecoration
            )
            )
        } else{
            return LabelTheme(
                textAlignment = LabelAlignment.Center,
                textStyle = TextStyle(
                    fontStyle =  fontType ?: "regular",
                    fontSize = fontSize ?: 12,
                    textColor =  fontColor?.color  ?: "#000000",
                    capitalise = capitalised ?: false,
                    textDecoration = buttonTextDecoration

                )
            )
        }
    }

    // A selected button gets only the sub-border line, so it has no border when
    // selectedSubBorderStyleType is neither "top" nor "bottom".
    fun getButtonBorder(isSelected: Boolean): BorderStyle? {

        if (isSelected) {
            val border = generateSubBorderLine()
            return border
        }

         // borderWidth is truncated toward zero, so 1.9 becomes 1. Colour defaults to white and
         // radius to 0.
         return BorderStyle.Companion.generateBorderStyleConfig(
             width = borderWidth?.toInt() ?: 0,
             color = borderColor?.color ?: "#FFFFFF",
             radius = borderRadius ?: 0
         )

    }

    // Both conditions must hold, so a null imagePosition never matches the position passed in.
    fun showImageButton(position: Alignment): Boolean {
        return imageUrl != null && imagePosition == position
    }
}
