/*
 * Shows a product's price in a right-aligned column. It draws the current price themed by whether
 * it is discounted. When the price is a PriceState.OriginalPrice with a Discounted discount state,
 * it also draws the pre-discount price struck through.
 */
@file:JvmName("ProductPriceKt")
@file:JvmMultifileClass

package app.product.cell2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import app.ui.label.ThemedLabel as Label

@Composable
internal fun ProductPrice(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
) = Column(modifier, horizontalAlignment = Alignment.End) {
    // Both labels share one Row, so the struck-through price sits to the right of the current
    // price.
    Row {
        Label(
            text = state.currentPrice.originalPrice,
            theme = if (state.currentPrice.isDiscounted) {
                // With a null cell theme, either branch yields null and the label gets no theme.
                theme?.currentPrice?.discounted
            } else {
                theme?.currentPrice?.notDiscounted
            },
        )

        (state.currentPrice as? PriceState.OriginalPrice)?.let { discountedPriceState ->
            if (discountedPriceState.discountState is ProductDiscountState.Discounted) {
                val discountState = discountedPriceState.discountState as ProductDiscountState.Discounted
                // Strikethrough is set on a copy of the originalPrice text style, so the theme
                // passed in is left as it was. With no originalPrice theme, let returns null and
                // no strikethrough is applied.
                Label(
                    text = discountState.originalPrice,
                    theme = theme?.originalPrice?.let { originalPriceTheme ->
                        originalPriceTheme.copy(
                            textStyle = originalPriceTheme.textStyle.copy(
                                textDecoration = VennTextDecoration.Strikethrough,
                            ),
                        )
                    },
                )
            }
        }
    }
}
