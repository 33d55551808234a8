/*
 * Composable product cell that stacks a fixed-height image area, drawn by
 * ProductCellImageRenderer, above a fixed-height white details column holding the name, the price
 * row, an optional wishlist button and metafield tags. Sizes and text styles come from the
 * optional theme and fall back to fixed dp values when the theme or a field is null. The restock
 * and basket callbacks go straight to the image renderer, and the wishlist callback goes to the
 * button, where only it is gated by enabled.
 */
@file:JvmName("ProductCellView")
@file:JvmMultifileClass

package app.compose.productcell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import wishlist.WishlistButton

/**
 * Renders a basic product cell with an image, a name, a price and a "add to wishlist" button.
 *
 * @param modifier The modifier to apply to the component.
 * @param state The product to show.
 * @param options The options for the product cell
 * @param theme The product theme, or null
 * @param screenOrigin The screen the cell is shown on
 * @param onAddToWishlistClicked Action to execute on add to wishlist click.
 * @param onSubscribeToRestockNotification action to execute on subscribe to restock notification click
 * @param onAddToBasketClicked Action to execute on add to basket click.
 */
@Composable
public fun ProductCellView(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    enabled: Boolean,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit
) {
    // The image height is the theme image height times heightMultiplier, with a multiplier of 1
    // when it is null. For example, 150 with a multiplier of 1.2 gives 180dp. If the theme or its
    // image height is null, the height is 120.
    val imageViewHeight = theme?.image?.height?.let { imageHeight ->
        imageHeight * (theme.heightMultiplier ?: 1f)
    } ?: 120f
    val imageModifier = Modifier
        .height(imageViewHeight.dp)
        .fillMaxWidth()
    Column(
        modifier = modifier
    ) {
        // The basket and restock callbacks are passed through without checking enabled, and the
        // trailing content lambda is empty.
        ProductCellImageRenderer.render(
            modifier = imageModifier,
            product = state,
            options = options,
            theme = theme,
            screenOrigin = screenOrigin,
            onSubscribeToRestockNotification = onSubscribeToRestockNotification,
            onAddToBasketClicked = onAddToBasketClicked
        ) { }

        // The details column has a fixed height (80dp by default), so the name, price row and tags
        // must fit inside it. SpaceBetween spreads its three children over that height.
        val detailsViewHeight = theme?.detailsViewHeight ?: 80f
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(detailsViewHeight.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // This empty first child takes the top slot under SpaceBetween, so the name sits in
            // the middle and the price block is pushed to the bottom.
            Spacer(modifier = Modifier.fillMaxWidth())
            // Setting minLines and maxLines to 2 makes every name take exactly two lines, so cells
            // line up whatever the name length.
            Text(
                text = state.productName,
                textTheme = theme?.subtitle,
                maxLines = 2,
                minLines = 2
            )

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // show price first
                    Text(
                        text = state.currentPrice.originalPrice,
                        textTheme = if (state.currentPrice.isDiscounted) {
                            // The discounted style is used when currentPrice.isDiscounted is true,
                            // otherwise the notDiscounted style.
                            theme?.currentPrice?.discounted
                        } else {
                            theme?.currentPrice?.notDiscounted
                        }
                    )
                    // show original price (if discounted)
                    (state.currentPrice as? PriceState.OriginalPrice)?.discountState.run {
                        // The receiver is null when currentPrice is not an OriginalPrice, and the
                        // is check then fails, so no second price is drawn.
                        if (this is ProductDiscountState.Discounted) {
                            val originalPrice =
                                this.originalPrice
                            Text(
                                text = originalPrice,
                                textTheme = theme?.originalPrice?.run {
                                    // This copies the theme's originalPrice style with a
                                    // strikethrough and a top padding of 0. With no theme,
                                    // textTheme is null.
                                    copy(
                                        textStyle = textStyle.copy(
                                            textDecoration = VennTextDecoration.Strikethrough
                                        ),
                                        padding = padding.copy(top = 0)
                                    )
                                }
                            )
                        }
                    }

                    // The weighted spacer takes the remaining width, which pushes the heart to the
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // show heart icon
                    if (options.isAddToWishlistEnabled) {
                        // The button is drawn whenever the option is on, but clicks reach
                        // onAddToWishlistClicked only while enabled is true.
                        WishlistButton(
                            modifier = Modifier
                                .size(28.dp),
                            state = state,
                            theme = theme,
                            onClick = { if (enabled) onAddToWishlistClicked(it) }
                        )
                    }
                }

                // show metafield tags
                theme?.metafieldTags?.let { metaFieldTagsTheme ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Get MetaField values
                        val metaFieldValues = state.metaFields.filter {
                            // Values from the product's metaFields are kept only when their key
                            // exactly matches one of the theme keys.
                            metaFieldTagsTheme.keys.contains(it.key)
                        }.map { it.value }

                        // Tags match when they contain any theme key as a substring, and the text
                        // after the first colon is kept. For example, "color:red" gives "red",
                        // "a:b:c" gives "b", and a tag with no colon is dropped. A null product
                        // yields an empty list.
                        val shopifyMetaFieldValues = state.product?.tagsSeparated?.filter { metafieldTag ->
                            metaFieldTagsTheme.keys.any { metafieldTag.contains(it) }
                        }?.mapNotNull { it.split(":").getOrNull(1) } ?: emptyList()
                        // Draw all
                        (metaFieldValues + shopifyMetaFieldValues)
                            .forEach {
                                // Each value gets its own Text, with metaField values first and
                                // then tag values. A value found by both paths is drawn twice.
                                Text(
                                    text = it,
                                    textTheme = metaFieldTagsTheme.theme
                                )
                            }
                    }
                }

            }
        }
    }
}
