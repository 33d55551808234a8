package product.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcell5.ProductCellQuantityPicker
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/**
 * The product cell's quantity picker ([ProductCellQuantityPicker]) under the name its Java restart
 * lambda (app.compose.product.ScreenContentLambda) calls it by.
 */
object ProductCellRenderer {

    @JvmStatic
    @Composable
    fun render(
        modifier: Modifier,
        state: ProductState,
        theme: ProductCellTheme?,
        onQuantityUpdated: (ProductState, Int) -> Unit,
        onNumberPickerClicked: (ProductState) -> Unit,
    ) = ProductCellQuantityPicker(modifier, state, theme, onQuantityUpdated, onNumberPickerClicked)
}
