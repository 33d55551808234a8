@file:JvmName("ProductCell")

package app.compose.summary

import androidx.compose.runtime.Composer
import app.compose.call
import app.compose.state.PriceRow
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The price section of a product cell, as app.compose.state.ProductCellContent restarts it
 * (changed flags and composer first): the cell's price row, with its basket button or quantity
 * picker.
 */
fun ProductPriceSection(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToBasketClicked: (ProductState) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
) = composer.call { PriceRow(state, theme, options, onQuantityUpdated, onAddToBasketClicked, onNumberPickerClicked) }
