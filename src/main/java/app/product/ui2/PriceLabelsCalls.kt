package app.product.ui2

import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTheme

/** This package's price label facade as Kotlin callers name it (app.compose2.ProductCellKt). */
typealias PriceLabelsKt = PriceLabelsCalls

/** The price texts and themes of PriceLabels.kt under the names app.compose2.ProductCellKt calls. */
object PriceLabelsCalls {

    /** The price text of [price], its lowest variation price. */
    fun formatPrice(price: PriceState): String = price.formatPrice()

    /** The label theme of [price] in [theme]: discounted or not. */
    fun priceTheme(theme: ProductCellTheme, price: PriceState): LabelTheme? = theme.selectPriceLabel(price)

    /** Whether [price] has an original price to strike through: only a discounted one does. */
    fun hasOriginalPrice(price: PriceState): Boolean = isDiscounted(price)

    /** The original price text of [discountState]; empty without a discount. */
    fun formatOriginalPrice(discountState: ProductDiscountState): String = discountState.originalPriceOf()
}
