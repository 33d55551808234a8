/*
 * Draws one product cell as a white rectangular column with an optional themed border. The image
 * and actions come first, followed by a details column with the brand, a two-line product name and
 * a price row. The price row shows either a tappable out-of-stock label or the current price; for
 * a discounted original price it adds a struck-through original price. Where the theme or one of
 * its parts is null, a fixed size or the default alignment is used instead.
 */
@file:JvmName("ProductCellComposables")
@file:JvmMultifileClass

package app.ui.productcell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.defaults.DefaultThemes
import app.ui.compose.applyBorder
import app.ui.text.ProductText
import com.dorravex.android.R
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Each callback receives the same state that was passed in. Only the restock callback is used
 * here; the wishlist and basket callbacks go to ProductImageAndActions.
 */
@Composable
fun ProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isEnabled: Boolean,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) {
    // The caller's modifier comes first, so its size and padding apply outside both the white
    // background and the border.
    Column(
        modifier = modifier.background(Color.White, RectangleShape).applyBorder(theme?.borderStyle),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier.height(2.dp),
        )

        ProductImageAndActions(
            modifier = Modifier.fillMaxWidth(),
            options = options,
            isEnabled = isEnabled,
            state = state,
            screenOrigin = screenOrigin,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onAddToBasketClicked = onAddToBasketClicked,
            theme = theme,
        )


        Spacer(
            modifier = Modifier.size(2.dp),
        )

        // The minimum height is the theme's detailsViewHeight in dp, or 80 dp when that value or
        // the theme is null. requiredHeightIn keeps this minimum even when the parent's
        // constraints are smaller.
        Column(
            modifier = Modifier
                .requiredHeightIn(
                    min = theme?.detailsViewHeight?.dp ?: 80.dp,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            ProductText(
                text = state.brandName,
                theme = theme?.title,
            )

            // Setting both minLines and maxLines to 2 reserves two lines even for a short name, so
            // the name block has a fixed height.
            ProductText(
                maxLines = 2,
                minLines = 2,
                text = state.productName,
                theme = theme?.subtitle,
            )

            // This spacer and the one at the end share the spare height equally. For example, if
            // the column is 80 dp and its content takes 50 dp, each spacer gets 15 dp.
            Spacer(
                modifier = Modifier.weight(1f),
            )

            // Alignment is read only from the notDiscounted price theme, even for discounted
            // prices. Start aligns left; any other value, including null, centres the row.
            Row(
                modifier = when (theme?.currentPrice?.notDiscounted?.textAlignment) {
                    LabelAlignment.Start -> Modifier.align(Alignment.Start)
                    else -> Modifier.align(Alignment.CenterHorizontally)
                },
                horizontalArrangement = Arrangement.Start,
            ) {
                // When out of stock, the label replaces both prices, and tapping it passes this
                // cell's state to the restock callback.
                if (state.isOutOfStock) {
                    ProductText(
                        text = stringResource(R.string.product_cell_out_of_stock),
                        theme = theme?.actions?.notifyMe,
                        onClick = {
                            onSubscribeToRestockNotification(state)
                        },
                    )
                } else {

                    // isDiscounted chooses the discounted or notDiscounted style. With softWrap
                    // false, the text breaks only at explicit newlines.
                    ProductText(
                        text = state.currentPrice.originalPrice,
                        theme = when (state.currentPrice.isDiscounted) {
                            true -> theme?.currentPrice?.discounted
                            false -> theme?.currentPrice?.notDiscounted
                        },
                        maxLines = 2,
                        minLines = 1,
                        softWrap = false,
                    )

                    val currentPrice = state.currentPrice
                    // The smart casts pass only for an OriginalPrice whose discountState is
                    // Discounted. Every other combination shows no second price.
                    if (currentPrice is PriceState.OriginalPrice) {
                        val discountState = currentPrice.discountState
                        if (discountState is ProductDiscountState.Discounted) {
                            // The theme's originalPrice style is copied with strikethrough forced
                            // on. Without that style, captionLabel is used unchanged.
                            ProductText(
                                text = discountState.originalPrice,
                                theme = theme?.originalPrice?.let { originalPrice ->
                                    originalPrice.copy(
                                        textStyle = originalPrice.textStyle.copy(
                                            textDecoration = VennTextDecoration.Strikethrough,
                                        ),
                                    )
                                } ?: DefaultThemes.captionLabel,
                                maxLines = 2,
                                minLines = 1,
                                softWrap = false,
                            )
                        }
                    }
                }
            }

            Spacer(
                modifier = Modifier.weight(1f),
            )
        }
    }
}
