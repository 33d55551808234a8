@file:JvmName("ProductCellComposables")
@file:JvmMultifileClass

package app.ui.productcell

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * [ProductCell] in the order that app.ui.productcell.ProductCellLambda restarts it: changed flags and
 * composer first, then modifier, origin, state, theme and options, the three callbacks and the
 * flag last.
 */
fun ProductCell(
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
    ProductCell(modifier, state, options, theme, enabled, origin, onAddToWishlistClicked, onSubscribeToRestockNotification, onAddToBasketClicked)
}
