package app.productcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.image2.ThemedImage
import app.productcell7.ProductCellImageContent
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell's image: the product's image in the cell theme's image style, with the
 * add-to-basket and wishlist buttons that [options] enable along its bottom edge.
 */
@Composable
fun ProductImage(
    modifier: Modifier = Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onAddToBasketClicked: (ProductState) -> Unit = {},
    onAddToWishlistClicked: (ProductState) -> Unit,
) {
    Box(modifier) {
        ThemedImage(modifier = Modifier.fillMaxWidth(), url = state.imageUrl, imageTheme = theme?.image)
        Box(Modifier.align(Alignment.BottomStart)) {
            ProductCellImageContent(
                state, theme, options, onAddToBasketClicked, onAddToWishlistClicked, state.isInWishlist,
            ).ImageButtonsRow()
        }
    }
}
