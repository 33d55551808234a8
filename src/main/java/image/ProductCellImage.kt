package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcard.ProductImage
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell's image with the buttons [options] enable along its bottom edge (add to basket,
 * wishlist). The image draws no restock button, so [onSubscribeToRestockNotification] is not
 * called from here.
 */
@Composable
fun ProductCellImage(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    @Suppress("UNUSED_PARAMETER") onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
) {
    ProductImage(modifier, state, options, theme, screenOrigin, onAddToBasketClicked, onAddToWishlistClicked)
}
