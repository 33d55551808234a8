@file:JvmName("ProductCellComposables")
@file:JvmMultifileClass

package app.productcell2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * [renderProductCell] in the order that app.compose.state.ProductCellSlot restarts it: changed
 * flags and composer first, the theme before the options, and the quantity callback last.
 */
fun renderProductCell(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onSaveToWishlistClicked: (ProductState) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
) = composer.call {
    renderProductCell(modifier, state, options, theme, onQuantityUpdated, onSaveToWishlistClicked, onAddToWishlistClicked, onAddToBasketClicked)
}
