@file:JvmName("ProductCellDetailsBlock")

package app.compose.summary

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/**
 * A product cell's details block (brand, name and price in the cell theme's texts), as
 * app.compose.state.ProductCellSection restarts it: changed flags and composer first.
 */
fun detailsBlock(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
) = composer.call { app.productcell6.ProductDetails(modifier, state, theme) }
