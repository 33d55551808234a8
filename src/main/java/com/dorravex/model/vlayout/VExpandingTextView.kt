/*
 * Holds the settings for an expandable text block, decoded from JSON by kotlinx.serialization, and
 * turns them into ready-to-use padding, label themes and a separator color. Every serialized field
 * is nullable, so missing keys decode. Defaults are filled in only when the derived members are
 * read or built. The transient "+" and "-" labels are never read from JSON and serve only as the
 * reference for spotting the default expand icon.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serial name "VExpandingTextView" is the type label used when this is decoded polymorphically
 * as a VLayoutItemAttributes subtype.
 */
@Serializable
@SerialName("VExpandingTextView")
data class VExpandingTextView(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("bodyCapitalised")
    val bodyCapitalised: Boolean? = null,
    @SerialName("bodyFontColor")
    val bodyFontColor: ColorConfig? = null,
    @SerialName("bodyFontSize")
    val bodyFontSize: Int? = null,
    @SerialName("bodyFontType")
    val bodyFontType: String? = null,
    @SerialName("customFont")
    val customFont: Boolean? = null,
    @SerialName("descriptionType")
    val descriptionType: DescriptionType? = null,
    @SerialName("labelTransformation")
    val labelTransformation: Float? = null,
    @SerialName("metafieldTitleKey")
    val metafieldTitleKey: String? = null,
    @SerialName("notExpandedLabel")
    val notExpandedLabel: LabelTheme? = null,
    @SerialName("expandedLabel")
    val expandedLabel: LabelTheme? = null,
    @SerialName("separatorColor")
    val separatorColor: ColorConfig? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("titleCapitalised")
    val titleCapitalised: Boolean? = null,
    @SerialName("titleFontColor")
    val titleFontColor: ColorConfig? = null,
    @SerialName("titleFontSize")
    val titleFontSize: Int? = null,
    @SerialName("titleFontType")
    val titleFontType: String? = null,
    @SerialName("titleDecoration")
    val titleDecoration: VennTextDecoration? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("webUrl")
    val webUrl: String? = null,
    @SerialName("url")
    val url: String? = null,
    @SerialName("metafieldType")
    val metafieldType: DescriptionType? = null,
    @SerialName("metafieldKey")
    val metafieldKey: String? = null,
    @SerialName("fontType")
    val fontType: String? = null,
    @SerialName("fontSize")
    val fontSize: Int? = null,
    @SerialName("bodyTextKerning")
    val bodyTextKerning: Float? = null,
    @SerialName("expandTextKerning")
    val expandTextKerning: Float? = null,
    @SerialName("titleTextKerning")
    val titleTextKerning: Float? = null,
    @SerialName("padding")
    val padding: Float? = 0f,
    @SerialName("contentPadding")
    val contentPadding: Padding? = null,
    @Transient
    val notExpandedLabelDefault: String = "+",
    @Transient
    val expandedLabelDefault: String = "-",
) : VLayoutItemAttributes() {
    // A missing or zero padding falls back to 14.
    val paddingValue: Padding = Padding(
        padding?.takeIf { it != 0f }?.toInt()?.div(2) ?: 14,
        padding?.takeIf { it != 0f }?.toInt() ?: 14,
        padding?.takeIf { it != 0f }?.toInt()?.div(2) ?: 14,
        padding?.takeIf { it != 0f }?.toInt() ?: 14,
    )
    // A given contentPadding is used as is. Otherwise the same padding-or-14 value fills the
    // second and fourth slots, with 0 and 15 in the others. For example, padding 20 gives
    // Padding(0, 20, 15, 20), and a missing padding gives Padding(0, 14, 15, 14). paddingValue
    // truncates before halving, so 21.7 becomes 21 and gives Padding(10, 21, 10, 21).
    val contentPaddingValue: Padding = contentPadding ?: Padding(0, padding?.takeIf { it != 0f }?.toInt() ?: 14, 15, padding?.takeIf { it != 0f }?.toInt() ?: 14)

    // Falls back to a fixed hex color when separatorColor is null or its color is null.
    fun getSeparatorColor(): String = separatorColor?.color ?: "#d3d3d3"

    // A fresh theme is built on every read. It uses font "regular", size 10 and no capitalising
    // when those fields are null, while color and kerning stay null.
    val bodyLabelTheme: LabelTheme
        get() {
            return LabelTheme(
                textStyle = TextStyle(
                    fontStyle = bodyFontType ?: "regular",
                    fontSize = bodyFontSize ?: 10,
                    textColor = bodyFontColor?.color,
                    capitalise = bodyCapitalised ?: false,
                    textKerning = bodyTextKerning,
                )
            )
        }

    // Uses the same fallbacks as the body theme, and also passes titleDecoration through
    // unchanged.
    val titleLabelTheme: LabelTheme
        get(): LabelTheme {
            return LabelTheme(
                textStyle = TextStyle(
                    fontStyle = titleFontType ?: "regular",
                    fontSize = titleFontSize ?: 10,
                    textColor = titleFontColor?.color,
                    capitalise = titleCapitalised ?: false,
                    textDecoration = titleDecoration,
                    textKerning = titleTextKerning,
                )
            )

        }

    val isDefaultExpandIcon: Boolean
        get() {
            // True only when both label texts are null, or both equal their transient defaults. A
            // mixed case is false: an expanded text of "-" with a null not-expanded label fails
            // both checks.
            return (expandedLabel?.text == null && notExpandedLabel?.text == null) || (expandedLabel?.text == expandedLabelDefault && notExpandedLabel?.text == notExpandedLabelDefault)

        }
}
