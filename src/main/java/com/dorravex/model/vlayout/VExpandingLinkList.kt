/*
 * Holds the serialized settings for an expanding list of links and turns the title settings into
 * label themes. Both generate methods read the same title fields with the same defaults and differ
 * only in the last padding argument.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is optional in the input. Absent nullable fields stay null, while padding falls back
 * to 0.
 */
@Serializable
data class VExpandingLinkList(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("titleCapitalised")
    val titleCapitalised: Boolean? = null,
    @SerialName("titleFontType")
    val titleFontType: String? = null,
    @SerialName("titleFontSize")
    val titleFontSize: Int? = null,
    @SerialName("titleFontColor")
    val titleFontColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("useArrowImage")
    val useArrowImage: Boolean? = null,
    @SerialName("separatorColor")
    val separatorColor: ColorConfig? = null,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("webUrl")
    val webUrl: String? = null,
    @SerialName("links")
    val links: List<LinkConfig>? = null,
    @SerialName("bodyFontSize")
    val bodyFontSize: Int? = null,
    @SerialName("bodyFontColor")
    val bodyFontColor: ColorConfig? = null,
    @SerialName("bodyFontType")
    val bodyFontType: String? = null,
    @SerialName("bodyCapitalised")
    val bodyCapitalised: Boolean? = null
) : VLayoutItemAttributes() {

    /**
     * For example, with padding 8 and no title font fields, this gives Padding(8, 0, 8, 16) and a
     * style that is regular, size 12, not capitalised and has no color.
     */
    fun generateExpandLabel(): LabelTheme {
        val labelPadding = Padding(padding, 0, padding, 16)
        val fontSize = titleFontSize ?: 12
        val fontType = titleFontType ?: "regular"
        // Null when titleFontColor is absent, so TextStyle receives no color.
        val fontColor = titleFontColor?.color
        val capitalised = titleCapitalised ?: false

        val titleStyle = TextStyle(
            fontType,
            fontSize,
            fontColor,
            capitalised
        )

        // Each call builds a new LabelTheme, and nothing is cached on this item.
        return LabelTheme(textStyle = titleStyle, padding = labelPadding)
    }

    fun generateTitleLabel(): LabelTheme {
        // Same as generateExpandLabel except that the fourth padding argument is 0 instead of 16.
        val labelPadding = Padding(padding, 0, padding, 0)
        val fontSize = titleFontSize ?: 12
        val fontType = titleFontType ?: "regular"
        val fontColor = titleFontColor?.color
        val capitalised = titleCapitalised ?: false

        val titleStyle = TextStyle(
            fontType,
            fontSize,
            fontColor,
            capitalised
        )

        return LabelTheme(textStyle = titleStyle, padding = labelPadding)
    }

}
