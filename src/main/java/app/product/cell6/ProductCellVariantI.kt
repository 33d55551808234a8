@file:JvmName("ProductCellVariantI")

package app.product.cell6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The product cell that app.ui.productcell.ProductCellLambda restarts for its other kinds (changed
 * flags and composer first): image, texts, price and the cell's buttons, drawn by
 * app.ui.productcell's cell of this shape, with [enabled] as its enabled flag.
 */
fun renderProductCell(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    origin: ScreenOrigin,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    enabled: Boolean,
) = composer.call {
    app.ui.productcell.ProductCell(modifier, state, options, theme, enabled, origin, onAddToWishlistClicked, onSubscribeToRestockNotification, onAddToBasketClicked)
}
