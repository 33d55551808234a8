/*
 * Draws one product cell as a vertical stack. ProductCellLayout places a centered summary card
 * with a wishlist button, a separator, optional overlay tags and a fixed-height details block.
 * ProductCellDetails, which fills that block, shows the name, a price row with an optional
 * struck-through original price and add-to-basket button, and a row of metafield tags. The theme
 * is nullable throughout, and each style falls back to null when it is missing. Both click
 * callbacks are passed down unchanged and receive the cell's ProductState.
 */
@file:JvmName("ProductCellViews")

package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.product.ui2.selectPriceLabel
import app.product.ui2.originalPriceOf
import app.product.ui2.isDiscounted
import app.product.ui2.lowestVariationPrice
import spacing.padding

@Composable
fun ProductCellLayout(
    modifier: Modifier = Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    inWishlist: Boolean,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (product: ProductState) -> Unit,
    onAddToBasketClicked: (product: ProductState) -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The wishlist button is passed to OrderSummaryCard as its trailing content lambda, so
            // the card decides where it appears.
            OrderSummaryCard(
                modifier = Modifier,
                state = state,
                theme = theme,
                origin = screenOrigin,
                options = options
            ) {
                wishlistButton(
                    options = options,
                    product = state,
                    inWishlist = inWishlist,
                    theme = theme,
                    onAddToWishlistClicked = onAddToWishlistClicked
                )
            }

        }

        // This separator is drawn on every call, between the summary row and what follows, whether
        // or not tags are shown.
        state.let { separator(theme?.separator) }

        // Tags need both a non-empty tag list on the product and the option enabled. When shown,
        // they add their own trailing separator, so the tag row sits between two separators.
        if (state.imageOverlayTags.isNotEmpty() && options.isTagsEnabled) {
            overlayTags(theme = null, product = state)
            separator(theme?.separator)
        }

        // Height is the theme's detailsViewHeight in dp, or 102 when the theme or that value is
        // null. For example, with no theme the block is 102.dp tall. This fixed height is what the
        // inner fillMaxHeight column fills.
        ProductCellDetails(
            modifier = Modifier.height((theme?.detailsViewHeight ?: 102f).dp),
            state = state,
            theme = theme,
            options = options,
            onAddToBasketClicked = onAddToBasketClicked)

    }

}

@Composable
fun ProductCellDetails(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToBasketClicked: (product: ProductState) -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The name stays on one line, because softWrap is false, and overflow is cut with an
        // ellipsis.
        Text(
            text = state.productName,
            style = theme?.subtitle,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )

        separator(theme?.separator)

        // Fills the height left inside the fixed-height details block. SpaceEvenly spreads the
        // price row and tag row over that space.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ){
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The shown price is the lowest variation price, and its style is picked by
                // selectPriceLabel from the same price state.
                val string = state.currentPrice.lowestVariationPrice()

                Text(
                    text = string,
                    style = theme?.selectPriceLabel(state.currentPrice),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    softWrap = false,
                )

                if(state.currentPrice.isDiscounted()){

                    // When discounted, the price is read as OriginalPrice to reach its
                    // discountState. The original price reuses the originalPrice label theme with
                    // a Strikethrough decoration, and gets a null style if that theme is absent.
                    val currentPrice = state.currentPrice as PriceState.OriginalPrice
                    Text(
                        text = currentPrice.discountState.originalPriceOf(),
                        style = theme?.originalPrice?.let {labelTheme ->
                            labelTheme.copy(
                                textStyle = labelTheme.textStyle.copy(
                                    textDecoration = VennTextDecoration.Strikethrough
                                )
                            )
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        softWrap = false,
                    )

                }

                // The button and its spacer appear only when the option is enabled.
                if (options.isAddToBasketEnabled) {
                    // Pushes the add-to-basket button to the end of the price row.
                    Spacer(modifier = Modifier.weight(1f))
                    addToBasketButton(product =state, theme = theme, onAddToBasketClicked = onAddToBasketClicked)
                }
            }

            // Runs only when the theme and its metafieldTags map are non-null. The map's keys,
            // plus the suffixes, filter the product's metafields down to the tags shown.
            theme?.metafieldTags?.keys?.let {
                val filterMetaFieldList = state.getFilterMetaFieldList(
                    productMetafieldList = it,
                    metaFieldTagsSuffixes = theme.metafieldTagsSuffixes
                )
                // Horizontal padding comes from the subtitle theme's padding, so the tags line up
                // with the product name.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding = theme.subtitle?.padding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    metaFieldTagList(
                        theme = theme, metaTags = filterMetaFieldList,
                    )
                }
            }

        }

    }

}
