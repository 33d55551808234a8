package quantity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcell5.ProductCellQuantityPicker
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/**
 * The cell's minus / quantity / plus picker for [state] (its basket quantity must be known): a
 * step hands the product's id and the new quantity to [onQuantityUpdated]; a tap on the number
 * goes to [onNumberPickerClicked].
 */
@Composable
fun QuantityPicker(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (String, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    ProductCellQuantityPicker(modifier, state, theme, { product, quantity -> onQuantityUpdated(product.id, quantity) }, onNumberPickerClicked)
}
