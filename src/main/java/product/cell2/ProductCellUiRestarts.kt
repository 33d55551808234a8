@file:JvmName("ProductCellUi")
@file:JvmMultifileClass

package product.cell2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/** [renderDetails] in the order that app.compose.state.ProductCellSection restarts it: changed flags and composer first. */
fun renderDetails(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    size: Modifier,
    product: ProductState,
    productCellTheme: ProductCellTheme?,
) = composer.call { renderDetails(size, product, productCellTheme) }
