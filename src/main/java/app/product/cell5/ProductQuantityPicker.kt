/*
 * Renders a bordered row of minus, count and plus labels for a product already in the basket. It
 * never changes the quantity itself: the side labels report the proposed count through
 * onQuantityUpdated, and tapping the count passes the state to onNumberPickerClicked.
 */
package app.product.cell5

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.applyBorder
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import app.theme.defaults.DefaultThemes
import app.compose.modifiers.clickHandler as onTap
import app.ui.label.ThemedLabel as LabelText

@Composable
fun ProductQuantityPicker(
  modifier: Modifier = Modifier,
  state: ProductState,
  theme: ProductCellTheme?,
  onQuantityUpdated: (state: ProductState, newQuantity: Int) -> Unit,
  onNumberPickerClicked: (state: ProductState) -> Unit,
) {
  // Callers must only show this picker for a Known basket quantity; any other state makes this
  // cast throw.
  val quantity = state.basketQuantity as ProductQuantityState.Known
  val pickerTheme = theme?.quantityPicker
  // Falls back to the default picker theme when the cell theme or its picker entry is null.
  val quantityPicker = pickerTheme ?: DefaultThemes.quantityPicker

  Row(
    modifier = modifier.applyBorder(quantityPicker.borderStyle),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // No lower bound is applied here, so a count of 0 reports -1.
    LabelText(
      modifier = Modifier,
      text = "-",
      theme = pickerTheme?.minus ?: quantityPicker.minus,
      onClick = { onQuantityUpdated(state, quantity.quantity - 1) },
    )
    LabelText(
      modifier = Modifier.onTap { onNumberPickerClicked(state) },
      text = quantity.quantity.toString(),
      theme = pickerTheme?.quantity ?: quantityPicker.quantity,
    )
    LabelText(
      modifier = Modifier,
      text = "+",
      theme = pickerTheme?.plus ?: quantityPicker.plus,
      onClick = { onQuantityUpdated(state, quantity.quantity + 1) },
    )
  }
}
