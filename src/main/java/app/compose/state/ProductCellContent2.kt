@file:JvmName("ProductCellContent2")

package app.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcell4.ProductCell as ProductCellColumn
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell as app.product.cell.ProductCellPartContent restarts it: the cell of this shape
 * (image, brand, name and price, notify-me label or basket button), drawn by productcell4's cell.
 */
@Composable
fun ProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) = ProductCellColumn(modifier, state, options, theme, screenOrigin, onAddToWishlistClicked, onSubscribeToRestockNotification, onAddToBasketClicked)
