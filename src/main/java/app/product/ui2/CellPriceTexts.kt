package app.product.ui2

import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTheme

/** The price a discounted product had before its discount (empty without a discount). */
fun priceOf(discountState: ProductDiscountState): String = discountState.originalPriceOf()

/** The price text of a product's price state: its lowest variation price (empty without a price). */
@JvmName("originalPriceOfPrice")
fun originalPriceOf(price: PriceState): String = price.lowestVariationPrice()

/** [theme]'s current price label for [price], as the cells call it with the theme first. */
@JvmName("selectPriceLabelOf")
fun selectPriceLabel(theme: ProductCellTheme, price: PriceState): LabelTheme? = theme.selectPriceLabel(price)
