@file:JvmName("ProductCellComponents")
@file:JvmMultifileClass

package app.productcell6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/** [ProductDetails] in the order that app.compose.state.ProductCellSection restarts it: changed flags and composer first. */
fun ProductDetails(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
) = composer.call { ProductDetails(modifier, state, theme) }
