package productimage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.image2.ThemedImage
import app.productcell7.ProductCellImageContent
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell's image: the image at [imageUrl] in the cell theme's image style (when [options]
 * enable the image), a "Recommended" badge at [badgeAlignment] when [isRecommendedBadgeEnabled],
 * and the cell's add-to-basket and wishlist buttons at [actionsAlignment].
 */
@Composable
fun ProductCellImage(
    modifier: Modifier,
    theme: ProductCellTheme?,
    state: ProductState,
    options: ProductCellOptions,
    imageUrl: String,
    isRecommendedBadgeEnabled: Boolean,
    actionsAlignment: Alignment,
    badgeAlignment: Alignment,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) {
    Box(modifier) {
        if (options.isImageEnabled) {
            ThemedImage(modifier = Modifier.fillMaxHeight(), url = imageUrl, imageTheme = theme?.image)
        }
        if (isRecommendedBadgeEnabled) {
            ThemedLabel(modifier = Modifier.align(badgeAlignment), text = stringResource(R.string.product_recommended))
        }
        Box(Modifier.align(actionsAlignment)) {
            ProductCellImageContent(
                state, theme, options, onAddToBasketClicked, onAddToWishlistClicked, state.isInWishlist,
            ).ImageButtonsRow()
        }
    }
}
