package price

import app.product.ui2.formatPrice
import app.product.ui2.selectPriceLabel
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTheme

/** The price text a cell shows for [price]: its lowest variation price. */
fun formatPrice(price: PriceState): String = price.formatPrice()

/** The label theme of [price] in [theme]: discounted or not. */
fun priceLabelTheme(theme: ProductCellTheme, price: PriceState): LabelTheme? = theme.selectPriceLabel(price)
