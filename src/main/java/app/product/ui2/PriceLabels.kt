package app.product.ui2

import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTheme

/**
 * Only a Discounted original price picks the discounted label; None and undiscounted prices share
 * the notDiscounted label, and a missing currentPrice yields null.
 */
fun ProductCellTheme.selectPriceLabel(price: PriceState): LabelTheme? =
    when (price) {
        is PriceState.None -> currentPrice?.notDiscounted
        is PriceState.OriginalPrice -> if (price.discountState is ProductDiscountState.Discounted) {
            currentPrice?.discounted
        } else {
            currentPrice?.notDiscounted
        }
    }

/**
 * Returns an empty string when there is no discount, so callers get text rather than null.
 */
fun ProductDiscountState.originalPriceOf(): String =
    when (this) {
        is ProductDiscountState.Discounted -> originalPrice
        is ProductDiscountState.None -> ""
    }

fun isDiscounted(currentPrice: PriceState): Boolean =
    currentPrice is PriceState.OriginalPrice &&
            currentPrice.discountState is ProductDiscountState.Discounted

/**
 * Empty string when there is no price state.
 */
fun PriceState.lowestVariationPrice(): String =
    when (this) {
        is PriceState.None -> ""
        is PriceState.OriginalPrice -> lowestPricedVariationPrice
    }

/** [isDiscounted] of this price, as a property. */
@get:JvmName("isDiscountedProperty")
val PriceState.isDiscounted: Boolean get() = isDiscounted(this)

/** [isDiscounted] of this price. */
@JvmName("isDiscountedExtension")
fun PriceState.isDiscounted(): Boolean = isDiscounted(this)

/** The price text a cell shows for [price]: its lowest variation price. */
fun formatPrice(price: PriceState): String = price.lowestVariationPrice()

/** The price text a cell shows for this price: its lowest variation price. */
@JvmName("formatPriceExtension")
fun PriceState.formatPrice(): String = lowestVariationPrice()

/** [ProductDiscountState.originalPriceOf] of [discountState]. */
@JvmName("originalPriceOfState")
fun originalPriceOf(discountState: ProductDiscountState): String = discountState.originalPriceOf()

/** [lowestVariationPrice] of [price]; empty when there is no price. */
@JvmName("lowestVariationPriceOf")
fun lowestVariationPrice(price: PriceState?): String = price?.lowestVariationPrice().orEmpty()

/** [isDiscounted] of [price]; a missing price is not discounted. */
@JvmName("isDiscountedOrNull")
fun isDiscounted(price: PriceState?): Boolean = price != null && isDiscounted(price)

/** [selectPriceLabel] of [theme] for [price]; null when there is no price. */
@JvmName("selectPriceLabelOf")
fun selectPriceLabel(theme: ProductCellTheme, price: PriceState?): LabelTheme? = price?.let { theme.selectPriceLabel(it) }
