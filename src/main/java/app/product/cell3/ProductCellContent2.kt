/*
 * Draws the parts of a product cell inside a BoxWithConstraints scope. These are the swipeable
 * image, at most one corner tag badge, a centered out-of-stock label, an optional wishlist button
 * at the top end, an optional add-to-basket button at the bottom end and a column of overlay tags
 * at the bottom start. Theme values come from the nullable cell theme, so each themed part
 * receives null when no theme is given. configOptions reaches only the image swipe, while options
 * decides which buttons and tags are drawn.
 */
package app.product.cell3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import appconfig.VennConfigImpl
import basket.AddToBasketButton
import carousel.renderImageSwipe
import app.product.compose.ProductClickLambda
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import cornertags.CornerTagComposables
import labels.ThemedLabel
import locals.AppConfigLocal
import modifiers.PaddingModifiers
import app.product.cell.ProductImageContent
import tagalign.TagAlignments
import wishlist.WishlistButton

// Content drawn inside the product cell's BoxWithConstraints.
class ProductCellContent2(
    val config: ProductCellTheme?,
    val configOptions: ProductCellOptions,
    val product: ProductState,
    val openPDP: ScreenOrigin,
    val addToBasket: (ProductState) -> Unit,
    val options: ProductCellOptions,
    val isCompact: Boolean,
    val wishlistListener: (ProductState) -> Unit,
    val cartQuantityListener: (ProductState) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        renderImageSwipe(
            null,
            config?.imageSwipeConfig,
            configOptions,
            product,
            openPDP,
            ProductImageContent(config, scope, 6),
        )
        val cornerTagsV3 = (AppConfigLocal.LocalVennConfig.current as VennConfigImpl)
            .theme()
            .cornerTagsV3
        // take(1) keeps only the first visible tag, so a product with three visible corner tags
        // still shows a single badge.
        val cornerTags = CornerTagComposables.visibleCornerTags(
            product, cornerTagsV3
        ).take(1)

        for (tag in cornerTags) {
            CornerTagComposables.CornerTagBadge(
                TagAlignments.alignedModifier(scope, tag.alignment),
                tag,
                product,
            )
        }

        // The label uses the notify-me action theme. Tapping it runs a ProductClickLambda over
        // addToBasket, remembered per addToBasket and product pair.
        if (product.isOutOfStock) {
            val align1 = with(scope) {
                d_2.e(Modifier, 1.0f).align(Alignment.Center)
            }
            ThemedLabel(
                modifier = align1,
                text = stringResource(2131953453),
                theme = config?.actions?.notifyMe,
                onClick = remember(
                    addToBasket,
                    product,
                ) { ProductClickLambda(addToBasket, product, 18) },
                isLoading = false,
            )
        }

        val options = options
        // Each of the three flags is read independently, so any combination of wishlist, basket
        // and tag overlays can appear.
        if (options.isAddToWishlistEnabled) {
            WishlistButton(
                PaddingModifiers.withPadding(
                    with(scope) { Modifier.align(Alignment.TopEnd) },
                    Padding(4, 4),
                ),
                product,
                isCompact,
                32,
                config,
                wishlistListener,
            )
        }

        if (options.isAddToBasketEnabled) {
            AddToBasketButton(
                PaddingModifiers.withPadding(
                    with(scope) { Modifier.align(Alignment.BottomEnd) },
                    Padding(end = 4, bottom = 4),
                ),
                product,
                28,
                config,
                cartQuantityListener,
            )
        }

        if (options.isTagsEnabled) {
            Column(
                with(scope) { d_2.e(Modifier, 1.0f).align(Alignment.BottomStart) },
            ) {
                // One label is drawn per overlay tag, stacked top to bottom in the column anchored
                // at the cell's bottom start.
                for (tag in product.imageOverlayTags) {
                    ThemedLabel(
                        text = tag.label,
                        theme = tag.theme,
                    )
                }
            }
        }
    }
}
