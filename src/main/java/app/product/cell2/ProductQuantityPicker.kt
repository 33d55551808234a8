/*
 * Draws a bordered minus, count and plus row for a product whose basket quantity is known. Minus
 * and plus send the count one lower or higher through onQuantityUpdated. Tapping the count calls
 * onNumberPickerClicked instead. The picker theme falls back to DefaultThemes.quantityPicker when
 * the cell theme or its quantityPicker is null.
 */
package app.product.cell2

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import util.applyBackground
import app.ui.compose.applyBorder
import androidx.compose.foundation.clickable
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import app.ui.label.ThemedLabel as Label
import app.theme.defaults.DefaultThemes

@Composable
internal fun ProductQuantityPicker(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) = run {
    // The cast throws unless basketQuantity is ProductQuantityState.Known, so this picker may only
    // be shown for products with a known quantity.
    val basketQuantity = state.basketQuantity as ProductQuantityState.Known
    val quantityPicker = theme?.quantityPicker ?: DefaultThemes.quantityPicker
    // height(IntrinsicSize.Min) gives the row a definite height taken from its labels, so the
    // border and backgrounds wrap the content.
    Row(
        modifier = modifier.height(IntrinsicSize.Min)
            .applyBorder(quantityPicker.borderStyle)
            .applyBackground(quantityPicker.backgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Nothing here clamps the value: at quantity 1 minus sends 0, and at quantity 0 it sends
        // -1.
        Label(
            text = "-",
            theme = quantityPicker.minus,
            onClick = { onQuantityUpdated(state, basketQuantity.quantity - 1) },
        )

        // weight(1f) takes the space left between minus and plus. Tapping the number opens the
        // picker rather than changing the quantity.
        Label(
            text = basketQuantity.quantity.toString(),
            theme = quantityPicker.quantity,
            modifier = Modifier.weight(1f)
                .applyBackground(quantityPicker.quantity?.backgroundColor, RectangleShape)
                .clickable { onNumberPickerClicked(state) },
        )

        // Plus sends quantity + 1 with no upper limit; for example, quantity 3 sends 4.
        Label(
            text = "+",
            theme = quantityPicker.plus,
            onClick = { onQuantityUpdated(state, basketQuantity.quantity + 1) },
        )
    }
}
