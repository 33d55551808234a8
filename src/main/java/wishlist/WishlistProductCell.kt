@file:JvmName("WishlistButton")
@file:JvmMultifileClass

package wishlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcell6.ProductCell
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell as app.product.ui.ProductCellSwitchComposable restarts it: the cell of this shape
 * (image with its wishlist heart, then details or the notify-me label), drawn by productcell6's cell.
 */
@Composable
fun renderWishlistProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    origin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
) = ProductCell(modifier, state, options, theme, origin, onAddToWishlistClicked, onSubscribeToRestockNotification)
