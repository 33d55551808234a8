/*
 * Holds the product page theme as decoded with kotlinx.serialization. Every property is nullable
 * and defaults to null, so any key missing from the input stays null instead of failing decoding.
 * The add-to-basket and buy-now buttons each get a parallel set of border, color, corner,
 * capitalization, font and title settings. Three sticky CTA properties sit beside the navigation
 * bar, tray, basket, back button and background settings.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All keys match property names except navigationBarTheme, which is read from "navigationBar".
 */
@Serializable
data class ProductPageThemeConfig(
    @SerialName("navigationBar")
    val navigationBarTheme: NavigationBarTheme? = null,
    val animatedStickyCta: Map<AnimatedCtaState, List<AnimatedCtaButton>>? = null,
    val stickyCta: ProductPageThemeCtaConfig? = null,
    val variationSelectorTrayTheme: VariationSelectorTrayTheme? = null,
    val addToBasketButtonBorderColor: ColorConfig? = null,
    val addToBasketButtonBorderWidth: Int? = null,
    val addToBasketButtonCapitalized: Boolean? = null,
    val addToBasketButtonColor: ColorConfig? = null,
    val addToBasketButtonCornerRadius: Int? = null,
    val addToBasketButtonFontSize: Int? = null,
    val addToBasketButtonFontType: String? = null,
    val addToBasketButtonTitleColor: ColorConfig? = null,
    val addToBasketButtonButtonFontType: String? = null,
    val buyNowButtonBorderColor: ColorConfig? = null,
    val buyNowButtonBorderWidth: Int? = null,
    val buyNowButtonCapitalized: Boolean? = null,
    val buyNowButtonColor: ColorConfig? = null,
    val buyNowButtonCornerRadius: Int? = null,
    val buyNowButtonFontSize: Int? = null,
    val buyNowButtonFontType: String? = null,
    val buyNowButtonTitleColor: ColorConfig? = null,
    val buyNowButtonButtonFontType: String? = null,
    val basketBadge: LabelTheme? = null,
    val basketButton: LabelTheme? = null,
    val backButton: LabelTheme? = null,
    val smartStickyCta: SmartStickyCta? = null,
    val backgroundColor: String? = null,
) {
    /**
     * Returns true when the animatedStickyCta map is present, even if it is empty, without
     * consulting stickyCta or smartStickyCta.
     */
    fun useAnimatedCta(): Boolean {
        return animatedStickyCta != null
    }
}
