/*
 * Holds the serialized settings for a product info bar and turns them into LabelTheme values for
 * each price-related label. Most fields are nullable, so every generator fills gaps with the same
 * fallbacks: font style "regular", size 12 and color "#000000". The percentage-off builder falls
 * back to the original-price builder when no percentageOff theme is set. The comingSoonTag and
 * percentageOff themes are returned unchanged whenever they are present.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VProductInfoBar(
    @SerialName("hideProductButtons")
    val hideProductButtons: Boolean? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("priceFontType")
    val priceFontType: String? = null,
    @SerialName("priceFontSize")
    val priceFontSize: Float? = null,
    @SerialName("priceFontColor")
    val priceFontColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("displayPercentageOff")
    val displayPercentageOff: Boolean = false,
    @SerialName("percentageOff")
    val percentageOff: LabelTheme? = null,
    @SerialName("discountedPriceFontColor")
    val discountedPriceFontColor: ColorConfig? = null,
    @SerialName("hideWishlistButton")
    val hideWishlistButton: Boolean? = null,
    @SerialName("textAlignment")
    val textAlignment: Alignment? = null,
    @SerialName("comingSoonTag")
    val comingSoonTag: LabelTheme? = null
) : VLayoutItemAttributes()  {

    /**
     * When isOnSale is true, the color comes only from discountedPriceFontColor and is null if
     * that is unset. Otherwise it falls back to priceFontColor and then to black.
     */
    fun generatePriceLabelTheme(isOnSale: Boolean): LabelTheme {
        val priceFontType = this.priceFontType ?: "regular"
        // toInt truncates the size, so 12.9 becomes 12 and null becomes 12.
        val priceFontSize = this.priceFontSize?.toInt() ?: 12
        val priceFontColor = if (isOnSale) {
            this.discountedPriceFontColor?.color
        } else {
            this.priceFontColor?.color ?: "#000000"
        }

        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = priceFontType,
                fontSize = priceFontSize,
                textColor = priceFontColor
            )
        )
    }

    /**
     * A configured comingSoonTag wins outright. Without one, the label uses the plain price style
     * limited to one line.
     */
    fun generatePreviewLabelTheme(): LabelTheme {
        val comingSoonTag = this.comingSoonTag
        if (comingSoonTag == null) {
            val priceFontType = this.priceFontType ?: "regular"
            val priceFontSize = this.priceFontSize?.toInt() ?: 12
            val priceFontColor = this.priceFontColor?.color ?: "#000000"

            return LabelTheme(
                textStyle = TextStyle(fontStyle = priceFontType, fontSize = priceFontSize, textColor = priceFontColor),
                numberOfLines = 1
            )
        } else {
            return comingSoonTag
        }
    }

    /**
     * This builds the same one-line price style as the preview fallback, and it ignores
     * comingSoonTag.
     */
    fun generateSoldOutLabelTheme(): LabelTheme {
        val priceFontType = this.priceFontType ?: "regular"
        val priceFontSize = this.priceFontSize?.toInt() ?: 12
        val priceFontColor = this.priceFontColor?.color ?: "#000000"

        return LabelTheme(
            textStyle = TextStyle(fontStyle = priceFontType, fontSize = priceFontSize, textColor = priceFontColor),
            numberOfLines = 1
        )
    }

    /**
     * saleColor and showStrikeThrough only take effect when percentageOff is null, because they
     * are passed to the original-price fallback.
     */
    fun generatePercentageOffLabelTheme(saleColor: String?, showStrikeThrough: Boolean): LabelTheme {
        val percentageOffTextTheme = this.percentageOff
        if (percentageOffTextTheme == null) {
            val originalPrice = generateOriginalPriceLabelTheme(saleColor = saleColor, showStrikeThrough = showStrikeThrough)
            return originalPrice
        }
        return percentageOffTextTheme
    }

    fun generateOriginalPriceLabelTheme(saleColor: String?, showStrikeThrough: Boolean): LabelTheme {
        val priceFontType = this.priceFontType ?: "regular"
        val priceFontSize = this.priceFontSize?.toInt() ?: 12
        // A non-null saleColor overrides both priceFontColor and the black default.
        val priceFontColor = if (saleColor == null) this.priceFontColor?.color ?: "#000000" else saleColor
        // A null decoration means the text is not struck through.
        val strikeThrough = if (showStrikeThrough) VennTextDecoration.Strikethrough else null

        return LabelTheme(
            textStyle = TextStyle(
                fontStyle = priceFontType,
                fontSize = priceFontSize,
                textColor = priceFontColor,
                textDecoration = strikeThrough
            ),
            padding = Padding(bottom = 8),
            numberOfLines = 1,
        )
    }
}
