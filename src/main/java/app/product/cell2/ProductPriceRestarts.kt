@file:JvmName("ProductPriceKt")
@file:JvmMultifileClass

package app.product.cell2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/** [ProductPrice] in the order that app.compose.state.ProductCellSection restarts it: changed flags and composer first. */
fun ProductPrice(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
) = composer.call { ProductPrice(modifier, state, theme) }
