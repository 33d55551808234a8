/*
 * Renders a product cell as a white, bordered column with three parts: an image area, a restock
 * prompt that appears only for out-of-stock products, and a details block of fixed height.
 * ProductCell passes the wishlist and basket callbacks into ProductImage and keeps the restock
 * callback for its own prompt. DetailsBlock stacks the brand, name and optional variation, then
 * uses a weighted spacer to push PriceBlock to its bottom. PriceBlock shows the current price and,
 * when the price is discounted, an earlier price and the discount percentage. Label styles come
 * from the nullable ProductCellTheme, so a null theme sends null styles to the labels.
 */
@file:JvmName("ProductCellContent")

package app.productcell4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel as PriceLabelText
import app.product.ui2.isDiscounted
import app.product.ui2.originalPriceOf
import app.product.ui2.priceOf
import app.product.ui2.selectPriceLabel
import app.ui.compose.applyBorder
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import wishlist.WishlistButton
import app.productcard.ProductImage

/**
 * Product cell: header content, an optional restock notification and the details block.
 */
@Composable
@JvmName("productCell")
fun ProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit
) {
    // The column fills the width the caller's modifier allows, and the border style is read from
    // the theme.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .applyBorder(theme?.borderStyle),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The restock callback is not passed here; it is used only by the prompt below.
        ProductImage(
            Modifier.fillMaxWidth(),
            state,
            options,
            theme,
            screenOrigin,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked
        )

        // Spacer
        Spacer(modifier = Modifier.height(8.dp).background(Color.Cyan))

        // Out of stock notification
        if (state.isOutOfStock) {
            // The string resource is resolved only on this branch, so in-stock cells never read
            // it.
            val outOfStockText: String = stringResource(2131953453)
            val outOfStockStyle: LabelTheme? = theme?.actions?.notifyMe

            // Keyed on both the callback and the state, so the click lambda keeps the same
            // identity across recompositions until either one changes. It then captures the newest
            // state when invoked.
            val restockAction = remember(onSubscribeToRestockNotification, state) {
                { onSubscribeToRestockNotification(state) }
            }

            PriceLabelText(
                text = outOfStockText,
                theme = outOfStockStyle,
                onClick = restockAction
            )
        }

        // Details block
        DetailsBlock(
            modifier = Modifier
                .fillMaxWidth()
                .height((theme?.detailsViewHeight ?: 80f).dp),
            state = state,
            theme = theme
        )
    }
}

/**
 * The height comes from ProductCell: the theme's detailsViewHeight, or 80 dp when the theme or
 * that value is null. The fixed height is what gives the weighted spacer room to absorb.
 */
@Composable
private fun DetailsBlock(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?
) {
    // The title's vertical padding and the subtitle's bottom padding are set to zero so the text
    // lines sit close together. The brand is capped at 1 line and the product name at 2.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Brand name
        PriceLabelText(
            text = state.brandName,
            theme = theme?.title?.let { title ->
                title.copy(padding = title.padding.copy(top = 0, bottom = 0))
            },
            maxLines = 1
        )

        // Product name
        PriceLabelText(
            text = state.productName,
            theme = theme?.subtitle?.let { subtitle ->
                subtitle.copy(padding = subtitle.padding.copy(bottom = 0))
            },
            maxLines = 2
        )

        // Variation name (if available)
        val variation: String? = (state.basketQuantity as? ProductQuantityState.Known)?.variationName
        // A variation row appears only when basketQuantity is ProductQuantityState.Known and its
        // variationName is non-null. Any other quantity state skips the row.
        if (variation != null) {
            PriceLabelText(
                text = variation,
                theme = theme?.subtitle
            )
        }

        // Flexible space above the price block
        Spacer(
            modifier = Modifier
                .weight(1f, fill = true)
                .background(Color.Cyan)
        )

        // Because of the weight(1f) spacer above, the price block sits at the bottom of the block,
        // just above the trailing 8 dp spacer. If the texts are short, the spare height goes into
        // that gap.
        PriceBlock(state = state, theme = theme)

        // Spacer
        Spacer(modifier = Modifier.height(8.dp).background(Color.Cyan))
    }
}

@Composable
private fun PriceBlock(
    state: ProductState,
    theme: ProductCellTheme?
) {
    // Children are centred only when theme.originalPrice.textAlignment is Center. A null theme or
    // any other alignment gives Start. The Row below applies the same rule.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = if (theme?.originalPrice?.textAlignment == LabelAlignment.Center) {
            Alignment.CenterHorizontally
        } else {
            Alignment.Start
        }
    ) {
        // Current price
        PriceLabelText(
            text = originalPriceOf(state.currentPrice),
            theme = theme?.let { selectPriceLabel(it, state.currentPrice) }
        )

        // Discount info (if discounted)
        if (isDiscounted(state.currentPrice)) {
            // The casts inside rely on isDiscounted returning true only when currentPrice is
            // PriceState.OriginalPrice and its discountState is ProductDiscountState.Discounted;
            // otherwise they throw ClassCastException. The earlier price gets a copy of the
            // originalPrice style with a strikethrough decoration. The percentage value is passed
            // as the argument to the second format string resource.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (theme?.originalPrice?.textAlignment == LabelAlignment.Center) {
                    Arrangement.Center
                } else {
                    Arrangement.Start
                }
            ) {
                // Price before discount (strikethrough)
                PriceLabelText(
                    text = priceOf((state.currentPrice as PriceState.OriginalPrice).discountState),
                    theme = theme?.originalPrice?.let { originalPrice ->
                        originalPrice.copy(
                            textStyle = originalPrice.textStyle.copy(
                                textDecoration = VennTextDecoration.Strikethrough
                            )
                        )
                    }
                )

                // Discount label
                PriceLabelText(
                    text = stringResource(2131953532),
                    theme = theme?.discountPercentage
                )

                // Percentage
                PriceLabelText(
                    text = stringResource(
                        2131953533,
                        ((state.currentPrice as PriceState.OriginalPrice).discountState as ProductDiscountState.Discounted).percentage
                    ),
                    theme = theme?.discountPercentage
                )
            }
        }
    }
}
