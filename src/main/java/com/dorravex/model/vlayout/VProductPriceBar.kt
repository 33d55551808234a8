/*
 * Reads price-bar styling from serialized config and turns it into LabelTheme objects for the
 * price labels. Each generator picks one set of nullable font fields using a flag. It falls back
 * to start alignment, the "regular" style and size 12, and always limits the label to one line.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.extension.toLabelAlignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every serial name matches its property name, so a key missing from the input takes the default
 * shown.
 */
@Serializable
data class VProductPriceBar(
    @SerialName("textAlignment")
    val textAlignment: Alignment? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("priceFontColor")
    val priceFontColor: ColorConfig? = null,
    @SerialName("priceFontType")
    val priceFontType: String? = null,
    @SerialName("priceFontSize")
    val priceFontSize: Float? = null,
    @SerialName("onSalePriceFontColor")
    val onSalePriceFontColor: ColorConfig? = null,
    @SerialName("onSalePriceFontType")
    val onSalePriceFontType: String? = null,
    @SerialName("onSalePriceFontSize")
    val onSalePriceFontSize: Float? = null,
    @SerialName("originalPriceFontType")
    val originalPriceFontType: String? = null,
    @SerialName("originalPriceFontSize")
    val originalPriceFontSize: Float? = null,
    @SerialName("originalPriceFontColor")
    val originalPriceFontColor: ColorConfig? = null,
    @SerialName("percentageFontColor")
    val percentageFontColor: ColorConfig? = null,
    @SerialName("percentageFontType")
    val percentageFontType: String? = null,
    @SerialName("percentageFontSize")
    val percentageFontSize: Float? = null,
    @SerialName("displayPercentageOff")
    val displayPercentageOff: Boolean = false,
    @SerialName("soldOutPrice")
    val soldOutPrice: LabelTheme? = null,
) : VLayoutItemAttributes() {
    /**
     * Builds the struck-through label. When displayPercentageOff is true, its style, size and
     * color all come from the percentage fields; otherwise they all come from the original-price
     * fields. The two sets are never mixed.
     */
    fun generateOriginalLabelTheme(): LabelTheme {
        val alignment = textAlignment?.toLabelAlignment() ?: LabelAlignment.Start
        // A missing color stays null and is passed on as it is; it gets no default.
        val fontColor = if (displayPercentageOff) percentageFontColor?.color else originalPriceFontColor?.color
        val style = TextStyle(
            fontStyle = (if (displayPercentageOff) percentageFontType else originalPriceFontType) ?: "regular",
            fontSize = (if (displayPercentageOff) percentageFontSize else originalPriceFontSize)?.toInt() ?: 12,
            textColor = fontColor,
            textDecoration = VennTextDecoration.Strikethrough
            )
        return LabelTheme(textStyle = style, textAlignment = alignment, numberOfLines = 1)
        }
    
    /**
     * The caller supplies isOnSale. True selects the on-sale font fields, and false selects the
     * regular price fields.
     */
    fun generatePriceLabelTheme(isOnSale: Boolean): LabelTheme {
        val alignment = textAlignment?.toLabelAlignment() ?: LabelAlignment.Start
        val fontColor = if (isOnSale) onSalePriceFontColor?.color else priceFontColor?.color
        // Unlike the original-price label, this style sets no strikethrough.
        val style = TextStyle(
            fontStyle = (if (isOnSale) onSalePriceFontType else priceFontType) ?: "regular",
            fontSize = (if (isOnSale) onSalePriceFontSize else priceFontSize)?.toInt() ?: 12,
            textColor = fontColor
            )
            return LabelTheme(textStyle = style, textAlignment = alignment, numberOfLines = 1)
        }
    }
