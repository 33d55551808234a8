@file:JvmName("ProductCellKt")
@file:JvmMultifileClass

package app.compose.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * [PriceRow] in the order that the restart lambdas call it (ProductCellContent): changed flags and
 * composer first, then state, theme and options, the basket and number picker callbacks, and the
 * quantity callback last.
 */
fun priceRow(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
) = composer.call { PriceRow(state, theme, options, onQuantityUpdated, onAddToBasketClicked, onNumberPickerClicked) }

/**
 * [ProductDetails] in the order that ProductCellSlot restarts it: changed flags and composer first,
 * then the modifier, state, theme, options, the wishlist and basket callbacks, the number picker
 * callback, and the quantity callback last.
 */
fun productDetails(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
) = composer.call {
    ProductDetails(modifier, state, theme, options, onAddToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, onNumberPickerClicked)
}
