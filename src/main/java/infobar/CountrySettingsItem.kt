package infobar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.pricing.PriceFormatter
import app.pricing.discountPercentage
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import com.dorravex.model.config.Alignment as ConfigAlignment
import com.dorravex.model.config.OverrideStringKey
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VProductInfoBar
import currency.PriceCurrencyHandler
import locals.LocalInfoConfig
import locals.LocalVennConfig

/**
 * The product info bar module's price row (app.loyalty.tiers.ProductInfoBarLambda restarts it),
 * as app.ui.utils' renderProductPriceLabels draws it (that file is not in the build).
 */
object CountrySettingsItem {

    /**
     * The price labels of [product] for [productVariation] in [modifier], placed by the bar's text
     * alignment: with [hasStockProblem], only the sold-out label (the config's override text or
     * the bundled one); otherwise the price, and for a variation on sale the original price struck
     * through in the theme's sale colour and, when the bar displays it, the discount and its
     * percentage. [variationSelected] tells whether the shopper has picked the variation.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun ProductInfoBar(
        modifier: Modifier,
        attributes: VProductInfoBar,
        product: ProductState?,
        priceCurrencyHandler: PriceCurrencyHandler,
        currencyUtils: PriceFormatter,
        productVariation: ProductVariationState?,
        variationSelected: Boolean,
        hasStockProblem: Boolean = false,
    ) {
        val horizontalArrangement = when (attributes.textAlignment) {
            ConfigAlignment.Center -> Arrangement.Center
            ConfigAlignment.End, ConfigAlignment.Right -> Arrangement.End
            else -> Arrangement.Start
        }
        Row(modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically) {
            val infoConfig = LocalInfoConfig.current
            if (hasStockProblem) {
                val soldOut = ColorUtils2.getOverrideString(infoConfig, OverrideStringKey.soldOut)
                    ?: stringResource(R.string.product_sold_out_text)
                ThemedLabel(text = soldOut, theme = attributes.generateSoldOutLabelTheme())
            } else {
                val price = priceCurrencyHandler.getPrice(product?.product, infoConfig, productVariation)
                val originalPrice = priceCurrencyHandler.getCompareAtPrice(product?.product, infoConfig, productVariation)
                ThemedLabel(
                    text = currencyUtils.format2(infoConfig, price, null),
                    theme = attributes.generatePriceLabelTheme(product != null && product.isOnSale),
                )
                if (productVariation != null && productVariation.isOnSale) {
                    val saleColor = LocalVennConfig.current.themeConfig.saleColor?.color
                    ThemedLabel(
                        text = currencyUtils.format2(infoConfig, originalPrice, null),
                        theme = attributes.generateOriginalPriceLabelTheme(saleColor, true),
                    )
                    if (attributes.displayPercentageOff) {
                        ThemedLabel(
                            text = stringResource(R.string.discountSubscript),
                            theme = attributes.generateOriginalPriceLabelTheme(saleColor, false),
                        )
                        ThemedLabel(
                            text = stringResource(R.string.percentage_off_short, discountPercentage(price, originalPrice)),
                            theme = attributes.generatePercentageOffLabelTheme(saleColor, false),
                        )
                    }
                }
            }
        }
    }
}
