/*
 * Draws a minus, count and plus row for a product whose basket quantity is known, and only
 * forwards taps to callbacks without changing any state itself. Minus and plus report the current
 * quantity shifted by one through onQuantityUpdated, and a tap on the count goes to
 * onNumberPickerClicked. Background, border and label styles come from the cell theme's quantity
 * picker, or from DefaultThemes.quantityPicker when the theme or its picker is null.
 */
package app.product.quantity2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.modifiers.clickHandler as onClick
import app.ui.label.ThemedLabel as TextLabel
import app.theme.defaults.DefaultThemes
import app.ui.compose.applyBorder
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import util.applyBackground

@Composable
fun ProductQuantityPicker(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // The cast throws ClassCastException unless the quantity is Known, so this picker must only be
    // shown for known quantities.
    val quantityState = state.basketQuantity as ProductQuantityState.Known

    val defaultQuantityPickerTheme = DefaultThemes.quantityPicker

    val quantityPickerTheme = theme?.quantityPicker ?: defaultQuantityPickerTheme

    Row(
        modifier =
            modifier
                .applyBackground(quantityPickerTheme.backgroundColor, RectangleShape)
                .applyBorder(quantityPickerTheme.borderStyle),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The new value is passed without any bounds check, so a count of 0 reports -1 and the
        // receiver has to decide what is allowed.
        TextLabel(
            text = "-",
            theme = theme?.quantityPicker?.minus ?: quantityPickerTheme.minus,
            modifier = Modifier,
            onClick = { onQuantityUpdated(state, quantityState.quantity - 1) },
        )
        // The count takes its click through the modifier rather than an onClick parameter and
        // opens the number picker instead of changing the quantity.
        TextLabel(
            text = quantityState.quantity.toString(),
            theme = theme?.quantityPicker?.quantity ?: quantityPickerTheme.quantity,
            modifier = Modifier.onClick { onNumberPickerClicked(state) },
        )
        TextLabel(
            text = "+",
            theme = theme?.quantityPicker?.plus ?: quantityPickerTheme.plus,
            modifier = Modifier,
            onClick = { onQuantityUpdated(state, quantityState.quantity + 1) },
        )
    }
}
