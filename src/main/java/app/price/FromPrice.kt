package app.price

import com.dorravex.model.api.product.CheapestSellingPlan
import com.dorravex.model.api.product.Price
import com.dorravex.model.shared.product.ProductVariationState

/**
 * Whether a cell shows its price as a "from" price: the config's [showFromPrice] is on and the
 * price can vary, as it does for a product of several [variations] or with a selling plan [price].
 */
fun shouldShowFromPrice(showFromPrice: Boolean, variations: List<ProductVariationState>, price: Price?): Boolean =
    showFromPrice && (variations.size > 1 || price?.amount != null)

/** The starting price after the word [from] ("From £10.00"); null without a [cheapestPrice]. */
@Suppress("UnusedReceiverParameter")
fun CheapestSellingPlan.startingPriceOrFrom(from: String, cheapestPrice: String?): String? =
    cheapestPrice?.let { "$from $it" }

/** [startingPriceOrFrom] of [plan]. */
fun formatSellingPlan(plan: CheapestSellingPlan, from: String, cheapestPrice: String?): String? =
    plan.startingPriceOrFrom(from, cheapestPrice)
