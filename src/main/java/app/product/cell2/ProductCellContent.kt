/*
 * Builds, but does not itself compose, the content lambda for a product cell's image box, run
 * inside a BoxWithConstraints. Within that Box the swipeable image is composed first, then the
 * corner tags from app config, then the wishlist and basket actions, then a column of overlay tag
 * labels. Box children composed later draw over earlier ones, so this order is also the stacking
 * order. The receiver is captured as scope so that the image content composed inside
 * renderImageSwipe can still use the outer box's constraints.
 */
package app.product.cell2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import basket.AddToBasketButton
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import config.AppConfigLocal
import cornertag.alignCornerTag
import label.Text
import overlay.ImageOverlayActions
import productcellparts.ProductCellTagContent
import app.product.cell.ProductImageContent
import productimage.renderImageSwipe
import wishlist.WishlistButton

/**
 * Content of the product cell's image box.
 *
 * Renders the swipeable image content, corner tags and the image-overlay rows
 * (wishlist / add-to-basket / imageOverlayTags).
 *
 * @param theme resolved [ProductCellTheme] (image and action styling).
 * @param options resolved [ProductCellOptions].
 * @param state [ProductState] for the card.
 * @param origin [ScreenOrigin] of the cell.
 * @param useFullWidth shows the actions as one full-width block instead of a wishlist / basket row.
 * @param onWishlistClick wishlist toggle callback.
 * @param onBasketClick add-to-basket callback.
 */
internal fun productCellContent(
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    state: ProductState,
    origin: ScreenOrigin,
    useFullWidth: Boolean,
    onWishlistClick: (ProductState) -> Unit,
    onBasketClick: (ProductState) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val scope = this
    renderImageSwipe(
        swipeConfig = theme?.imageSwipeConfig,
        options = options,
        state = state,
        origin = origin,
        content = { ProductImageContent(theme = theme, scope = scope) },
    )
    for (tag in AppConfigLocal.current.theme().cornerTagsV3.v0(1).n0()) {
        // Each corner tag gets its own Box, positioned by alignCornerTag from that tag's
        // alignment, so several tags can sit in different corners independently.
        Box(modifier = alignCornerTag(tag.alignment)) {
            ProductCellTagContent(tag = tag, state = state)
        }
    }
    if (options.isAddToBasketEnabled || options.isAddToWishlistEnabled || state.imageOverlayTags.isNotEmpty()) {
        // The block is entered if any one of basket, wishlist or overlay tags applies. With only
        // overlay tags and useFullWidth false, the Row below is still composed but holds just the
        // spacer.
        if (useFullWidth) {
            // Full-width mode hands the options, theme and both callbacks to ImageOverlayActions,
            // which is stretched across the box at the top end.
            ImageOverlayActions(
                Modifier.fillMaxWidth().align(Alignment.TopEnd),
                state,
                theme,
                options,
                onWishlistClick,
                onBasketClick,
            )
        } else {
            // The compact layout puts the wishlist button at the start and the basket button at
            // the end of one top-aligned row.
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.TopEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (options.isAddToWishlistEnabled) {
                    WishlistButton(
                        state = state,
                        size = 28,
                        theme = theme,
                        onWishlistClicked = onWishlistClick,
                    )
                }
                // The weighted spacer absorbs all leftover width, so the basket button stays at
                // the right edge even when the wishlist button is absent.
                Spacer(Modifier.weight(1f))
                if (options.isAddToBasketEnabled) {
                    AddToBasketButton(
                        state = state,
                        theme = theme,
                        onAddToBasketClicked = onBasketClick,
                    )
                }
            }
        }
    }
    Column(
        modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 8.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // Overlay tag labels stack top to bottom and are right-aligned, 16dp from the top and 8dp
        // from the end. They share the top-end corner with the action row, and the Column is
        // composed even when the list is empty.
        for (tag in state.imageOverlayTags) {
            Text(
                modifier = Modifier,
                text = tag.label,
                theme = tag.theme,
                enabled = false,
            )
        }
    }
}
