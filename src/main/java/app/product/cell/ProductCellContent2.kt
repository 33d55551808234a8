/*
 * Renders the content layered over a product cell's image as a composable lambda over a
 * BoxWithConstraintsScope, choosing one of two layouts by kind. Both layouts draw the image swipe
 * with CornerTagsOnlyForMainImage inside it, then every non-null cornerTagsV3 tag from
 * AppConfigLocal. Kind 0 adds a tag row and a notify-me label for out-of-stock products; every
 * other kind adds a wishlist button and top-end labels.
 */
package app.product.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.di.ConfigManager
import app.product.ui2.renderImageSwipe
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import config.AppConfigLocal
import cornertag.CornerTagComposables
import label.Label
import tagalign.BoxScopeAlignment
import wishlist.WishlistButton

/**
 * Constructor values are read on every invoke; onWishlistClick is shared by the notify-me label in
 * kind 0 and the wishlist button in other kinds.
 */
class ProductCellContent2(
    val theme: ProductCellTheme?,
    val options: ProductCellOptions,
    val state: ProductState,
    val origin: ScreenOrigin,
    val onWishlistClick: (ProductState) -> Unit,
    val kind: Int,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 is the only case with the tag row and out-of-stock label; any other value,
            // not just 1, takes the else branch.
            0 -> {
                renderImageSwipe(
                    imageSwipeConfig = theme?.imageSwipeConfig,
                    options = options,
                    state = state,
                    origin = origin,
                ) {
                    CornerTagsOnlyForMainImage(theme, scope)
                }

                // The overlay tags come from the app config rather than from the theme or options;
                // only state varies per product when each is drawn.
                val appConfig: ConfigManager =
                    AppConfigLocal.current
                val overlayTags = appConfig.infoConfig.cornerTagsV3

                // Wraps each non-null tag in cornerTagsV3 in its own aligned box; an empty list
                // draws nothing here.
                overlayTags.filterNotNull().forEach { tag ->
                    BoxWithConstraints(
                        modifier = BoxScopeAlignment.align(scope, tag.alignment),
                    ) {
                        CornerTagComposables.Tag(Modifier, tag, state)
                    }
                }

                // The row is drawn only when isTagsEnabled, so with it off kind 0 shows no
                // imageOverlayTags, while the else branch draws them unconditionally.
                if (options.isTagsEnabled) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {

                        state.imageOverlayTags.forEach { tag ->
                            Label(
                                text = tag.label,
                                theme = tag.theme,
                            )
                        }
                    }
                }

                // Clicking the notify-me label calls onWishlistClick with this state; Label gets a
                // null theme when theme or its actions is null.
                if (state.isOutOfStock) {
                    Label(
                        text = stringResource(2131953453),
                        theme = theme?.actions?.notifyMe,
                        onClick = { onWishlistClick(state) },
                        uppercase = false,
                    )
                }
            }

            else -> {
                renderImageSwipe(
                    imageSwipeConfig = theme?.imageSwipeConfig,
                    options = options,
                    state = state,
                    origin = origin,
                ) {
                    CornerTagsOnlyForMainImage(theme, scope)
                }

                val appConfig: ConfigManager =
                    AppConfigLocal.current
                val overlayTags = appConfig.infoConfig.cornerTagsV3

                // As in kind 0, every non-null tag is drawn, but here the alignment is passed
                // straight to Tag.
                for (tag in overlayTags.filterNotNull()) {
                    val tagModifier = BoxScopeAlignment.align(
                        scope,

                        tag.alignment,
                    )
                    CornerTagComposables.Tag(tagModifier, tag, state)
                }

                // The wishlist button sits at the scope's top start at size 42 only when
                // isAddToWishlistEnabled; kind 0 never draws it.
                if (options.isAddToWishlistEnabled) {
                    WishlistButton(
                        modifier = with(scope) { Modifier.align(Alignment.TopStart) },
                        state = state,
                        size = 42,
                        theme = theme,
                        onWishListClick = onWishlistClick,
                    )
                }



                // Each label is aligned to TopEnd on its own, so several labels share one anchor
                // instead of being laid out in a row as in kind 0.
                state.imageOverlayTags.forEach { tag ->
                    Label(
                        text = tag.label,
                        theme = tag.theme,
                        modifier = with(scope) { Modifier.align(Alignment.TopEnd) },
                        uppercase = false,
                    )
                }
            }
        }
    }
}
