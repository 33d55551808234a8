package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.productcard.ProductImage
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell's image with the buttons [options] enable along its bottom edge (add to basket,
 * wishlist). The image draws no restock button, so [onSubscribeToRestockNotification] is not
 * called from here. [imageHeight] gets the image's height each time it is laid out.
 */
@Composable
fun ProductCellImage(
    modifier: Modifier = Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    @Suppress("UNUSED_PARAMETER") onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit = {},
    imageHeight: (Dp) -> Unit = {},
) {
    val density = LocalDensity.current
    ProductImage(modifier.onSizeChanged { with(density) { imageHeight(it.height.toDp()) } }, state, options, theme, screenOrigin, onAddToBasketClicked, onAddToWishlistClicked)
}
