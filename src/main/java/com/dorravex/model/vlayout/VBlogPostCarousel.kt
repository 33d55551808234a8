/*
 * Holds serializable settings for a blog post carousel and turns them into label themes and card
 * sizes. The two theme builders fill any missing font setting with regular style, size 12 and
 * black text, on a white background with empty padding and border. Card width comes from screen
 * width, and height scales that width.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * numberOfPosts defaults to Int.MAX_VALUE when absent, so the default sets no practical limit. The
 * other fields default to null and fall back inside the theme builders.
 */
@Serializable
data class VBlogPostCarousel(
    @SerialName("blogCategory")
    val blogCategory: String? = null,
    @SerialName("numberOfPosts")
    val numberOfPosts: Int = Int.MAX_VALUE,
    @SerialName("titleFontSize")
    val titleFontSize: Int? = null,
    @SerialName("titleFontColor")
    val titleFontColor: ColorConfig? = null,
    @SerialName("titleFontType")
    val titleFontType: String? = null,
    @SerialName("descriptionFontColor")
    val descriptionFontColor: ColorConfig? = null,
    @SerialName("descriptionFontType")
    val descriptionFontType: String? = null,
    @SerialName("descriptionFontSize")
    val descriptionFontSize: Int? = null,
) : VLayoutItemAttributes() {

    /**
     * The unnamed false and four nulls fill the TextStyle parameters that come after textColor, in
     * declaration order.
     */
    fun generateTitleLabelTheme(): LabelTheme = LabelTheme(
        textStyle = TextStyle(
            fontStyle = titleFontType ?: "regular",
            fontSize = titleFontSize ?: 12,
            textColor = titleFontColor?.color ?: "#000000",
            false,
            null,
            null,
            null,
            null,
        ),
        padding = Padding.empty,
        borderStyle = BorderStyle.empty,
        backgroundColor = "#FFFFFF"
    )

    /**
     * Mirrors generateTitleLabelTheme but reads the description fields, so a default changed in
     * one builder must be changed in the other.
     */
    fun generateDescriptionLabelTheme(): LabelTheme = LabelTheme(
        textStyle = TextStyle(
            fontStyle = descriptionFontType ?: "regular",
            fontSize = descriptionFontSize ?: 12,
            textColor = descriptionFontColor?.color ?: "#000000",
            false,
            null,
            null,
            null,
            null,
        ),
        padding = Padding.empty,
        borderStyle = BorderStyle.empty,
        backgroundColor = "#FFFFFF"
    )

    // Each carousel card takes 85% of the screen width.
    fun measureWidth(screenWidthDp: Int): Float {
        // For example, a screen width of 400 dp gives 340.0.
        return .85f * screenWidthDp
    }

    fun measureHeight(screenWidthDp: Int, heightMultiplier: Float): Float {
        // Height depends on width, not on screen height. For example, 400 dp with a multiplier of
        // 0.5 gives 340 × 0.5 = 170.0.
        return measureWidth(screenWidthDp) * heightMultiplier
    }
}
