@file:JvmName("ProductQuantityPickerKt")

package app.compose.pricing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcell5.ProductCellQuantityPicker
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/**
 * The product cell's quantity picker, as app.compose.state.ProductCellWrapper2 restarts it: the
 * picker of this shape (minus, the basket quantity, plus), drawn by productcell5's picker.
 */
@Composable
fun ProductQuantityPicker(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) = ProductCellQuantityPicker(modifier, state, theme, onQuantityUpdated, onNumberPickerClicked)
