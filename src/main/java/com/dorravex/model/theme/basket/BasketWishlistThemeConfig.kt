/*
 * Holds, as one serializable value, the styling and tab settings for basket and wishlist tabs:
 * colors, font sizes and font types for brand, buttons, checkout, prices, percentages, titles and
 * totals, plus tab titles, per-tab configs and structures, label themes, a header and a tab
 * arrangement.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.config.TabConfig
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BasketWishlistThemeConfig(
    val brandColor: ColorConfig? = null,
    val brandFontSize: Float? = null,
    val brandFontType: String? = null,
    val buttonFontSize: Float? = null,
    val buttonFontType: String? = null,
    val buttonTextColor: ColorConfig? = null,
    val checkoutButtonColor: ColorConfig? = null,
    val checkoutButtonFontColor: ColorConfig? = null,
    val checkoutButtonFontSize: Float? = null,
    val checkoutButtonFontType: String? = null,
    val displayShadowOnCells: Boolean? = null,
    val percentageFontColor: ColorConfig? = null,
    val percentageFontSize: Float? = null,
    val percentageFontType: String? = null,
    val priceColor: ColorConfig? = null,
    val priceFontSize: Float? = null,
    val priceFontType: String? = null,
    val productTitleColor: ColorConfig? = null,
    val productTitleFontSize: Float? = null,
    val productTitleFontType: String? = null,
    val onSalePriceFontColor: ColorConfig? = null,
    val onSalePriceFontSize: Float? = null,
    val onSalePriceFontType: String? = null,
    val originalPriceFontColor: ColorConfig? = null,
    val originalPriceFontSize: Float? = null,
    val originalPriceFontType: String? = null,
    val selectedButtonTextColor: ColorConfig? = null,
    val selectedButtonFontSize: Float? = null,
    val selectedButtonFontType: String? = null,
    val backgroundColor: ColorConfig? = null,
    val titleFontSize: Float? = null,
    val titleFontType: String? = null,
    val totalFontColor: ColorConfig? = null,
    val totalFontSize: Float? = null,
    val totalFontType: String? = null,
    val basketTabTitle: String? = null,
    val wishlistTabTitle: String? = null,
    @SerialName("basket") val basketConfig: TabConfig? = null,
    @SerialName("wishlist") val wishlistConfig: TabConfig? = null,
    val selectedButton: LabelTheme? = null,
    val unselectedButton: LabelTheme? = null,
    val basketTab: TabStructure? = null,
    val wishlistTab: TabStructure? = null,
    val tabTitleCounterBehaviour: CounterSetting = CounterSetting.Always,
    val buttonUnderlineColor: ColorConfig? = null,
    val selectedButtonUnderlineColor: ColorConfig? = null,
    val header: HeaderConfig? = null,
    val tabArrangement: TabArrangement? = null
)
