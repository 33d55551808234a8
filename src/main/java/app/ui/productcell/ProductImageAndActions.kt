package app.ui.productcell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcard.ProductImage
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The cell's product image with the basket and wishlist buttons that [options] enable; their taps
 * are reported only while [isEnabled].
 */
@Composable
internal fun ProductImageAndActions(
    modifier: Modifier,
    options: ProductCellOptions,
    isEnabled: Boolean,
    state: ProductState,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    theme: ProductCellTheme?,
) = ProductImage(
    modifier = modifier,
    state = state,
    options = options,
    theme = theme,
    screenOrigin = screenOrigin,
    onAddToBasketClicked = { if (isEnabled) onAddToBasketClicked(it) },
    onAddToWishlistClicked = { if (isEnabled) onAddToWishlistClicked(it) },
)
