@file:JvmName("ProductCellRenderer")

package product2

import androidx.compose.runtime.Composer
import app.compose.call
import app.productcell7.PriceAndBasketRow
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The product's price information, as app.compose.state.ProductCellContent restarts it (changed
 * flags and composer first): the price with its basket button or quantity picker.
 */
fun renderProductInfo(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
) = composer.call { PriceAndBasketRow(state, theme, options, onQuantityUpdated, onAddToBasketClicked, onNumberPickerClicked) }
