/*
 * Lays out the price area of a product cell in a ConstraintLayout. The current price is anchored
 * at the start, the struck-through former price of a discounted product follows it, and a 32 dp
 * wishlist button is pinned to the end when the options enable it. A bottom barrier over those
 * three references places the tag row beneath them. The tag row appears only when the theme
 * supplies metafield tag settings. With a null theme, every label receives a null theme and no tag
 * row is drawn.
 */
package app.product.cell6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.ui.label.ThemedLabel as LabelText
import wishlist.WishlistButton

/**
 * Price area of a product cell: the current price, the struck-through
 * original price of a discounted product, an optional wishlist button and
 * the metafield/tag labels.
 */
@Composable
fun ProductCellContent2(
    modifier: Modifier = Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isInWishlist: Boolean,
    onAddToWishlistClicked: (ProductState) -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        val (priceRef, originalRef, wishlistRef, tagsRef) = createRefs()
        // The tag row links its top to this barrier, so it starts below the lowest of the current
        // price, original price and wishlist button.
        val tagsTop = createBottomBarrier(priceRef, originalRef, wishlistRef)

        // Current price, styled by its discount state
        LabelText(
            modifier = Modifier.constrainAs(priceRef) {
                start.linkTo(parent.start)
            },
            text = state.currentPrice.originalPrice,
            theme = if (state.currentPrice.isDiscounted) {
                // A discounted current price takes the discounted style and any other takes the
                // not-discounted style; both resolve to null when there is no theme.
                theme?.currentPrice?.discounted
            } else {
                theme?.currentPrice?.notDiscounted
            },
            maxLines = Int.MAX_VALUE,
        )

        // Original price of a discounted product, struck through
        val currentPrice = state.currentPrice as? PriceState.OriginalPrice
        // Only the OriginalPrice variant of PriceState is checked for a discount here; any other
        // variant draws no second price.
        if (currentPrice != null) {
            if (currentPrice.discountState is ProductDiscountState.Discounted) {
                // The theme copy forces a strikethrough and sets the left padding to zero, so the
                // old price sits right against the current price it is chained to.
                LabelText(
                    modifier = Modifier.constrainAs(originalRef) {
                        start.linkTo(priceRef.end)
                    },
                    text = (currentPrice.discountState as ProductDiscountState.Discounted).originalPrice,
                    theme = theme?.originalPrice?.let { originalPrice ->
                        originalPrice.copy(
                            textStyle = originalPrice.textStyle.copy(
                                textDecoration = VennTextDecoration.Strikethrough,
                            ),
                            padding = originalPrice.padding.copy(left = 0),
                        )
                    },
                    maxLines = Int.MAX_VALUE,
                )
            }
        }

        // Show optional addToWishlist button if enabled by options
        if (options.isAddToWishlistEnabled) {
            // Sized to a fixed 32 dp square and pinned to the parent end, opposite the prices.
            WishlistButton(
                modifier = Modifier
                    .constrainAs(wishlistRef) {
                        end.linkTo(parent.end)
                    }
                    .size(32.dp),
                state = state,
                isInWishlist = isInWishlist,
                theme = theme,
                onClick = onAddToWishlistClicked,
            )
        }

        // Accompanying label(s) from metafields and tags, below the prices and the wishlist button
        theme?.metafieldTags?.let { metafieldTags ->
            Row(
                modifier = Modifier
                    .constrainAs(tagsRef) { top.linkTo(tagsTop) }
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each entry returned for the configured keys becomes one label in the row, spaced
                // 8 dp apart; a null entry is shown as an empty string, so the label count matches
                // the list length.
                state.findMetafieldOrTagList(
                    metafieldTags.keys,
                    metafieldTags.tagKeys,
                    metafieldTags.metafieldKeys,
                ).forEach { label ->
                    LabelText(
                        text = label.orEmpty(),
                        theme = metafieldTags.theme,
                        maxLines = Int.MAX_VALUE,
                    )
                }
            }
        }
    }
}
