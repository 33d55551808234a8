/*
 * Holds the serialized settings shared by category cell views and turns the title-related ones
 * into a centered title label. Every nullable field means "not set", and the label fills each
 * unset value with a fixed default.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The label is computed once, when the object is built, so it reflects the constructor values. The
 * id lists default to empty rather than null, so callers can iterate over them without checks. For
 * example, with only categoryTitleFontSize = 20 set, the label uses size 20, "regular" style, no
 * capitalisation and the default text and background colors.
 */
@Serializable
abstract class BaseCategoryCellView(
    @SerialName("numberToDisplay") val numberToDisplay: Double? = null,
    @SerialName("imageOverrides") val imageOverrides: List<String>? = null,
    @SerialName("categoryPairIds") val categoryPairIds: List<String> = listOf(),
    @SerialName("categoryIds") val categoryIds: List<String> = listOf(),
    @SerialName("backgroundColor") val backgroundColor: ColorConfig? = null,
    @SerialName("cellHeightMultiplier") val cellHeightMultiplier: Double? = null,
    @SerialName("imageHeightMultiplier") val imageHeightMultiplier: Double? = null,
    @SerialName("hideTitles") val hideTitles: Boolean? = null,
    @SerialName("categoryTitleCapitalised") val categoryTitleCapitalised: Boolean? = null,
    @SerialName("categoryTitleFontType") val categoryTitleFontType: String? = null,
    @SerialName("categoryTitleFontSize") val categoryTitleFontSize: Int? = null,
    @SerialName("categoryTitleFontColor") val categoryTitleFontColor: ColorConfig? = null,
) : VLayoutItemAttributes() {
    // Default title label built from the category title and background settings above
    val categoryTitleLabel: LabelTheme =
        LabelTheme(
            textAlignment = LabelAlignment.Center,
            textStyle =
                TextStyle(
                    fontStyle = categoryTitleFontType ?: "regular",
                    fontSize = categoryTitleFontSize ?: 16,
                    textColor = categoryTitleFontColor?.color ?: "#999999",
                    capitalise = categoryTitleCapitalised ?: false,
                ),
            backgroundColor = backgroundColor?.color ?: "#FFFFFF",
        )
}
