@file:JvmName("ProductCellComposables")
@file:JvmMultifileClass

package app.productcell7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * [PriceAndBasketRow] in the order that the restart lambdas call it
 * (app.compose.state.ProductCellContent): changed flags and composer first, the quantity callback last.
 */
fun PriceAndBasketRow(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
) = composer.call { PriceAndBasketRow(state, theme, options, onQuantityUpdated, onAddToBasketClicked, onNumberPickerClicked) }

/**
 * [QuantityPicker] as app.compose.state.ProductCellWrapper2 restarts it: every argument given, so
 * without the defaults word that the composable's own form takes.
 */
@JvmName("QuantityPicker")
fun quantityPickerRestart(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.call { QuantityPicker(modifier, state, theme, onQuantityUpdated, onNumberPickerClicked) }
