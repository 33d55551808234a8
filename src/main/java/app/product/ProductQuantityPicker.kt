/*
 * Composes a minus, count and plus row for a product whose basket quantity is known, styled from
 * the default quantity picker theme. Minus and plus both call onQuantityUpdated through a
 * QuantityChangeAction built from the same state and quantity; only the last argument differs.
 * Tapping the count calls onNumberPickerClicked with the state.
 */
package app.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import app.compose.state.QuantityChangeAction
import app.product.compose.ProductClickLambda
import app.theme.defaults.DefaultThemes
import util.applyBackground
import app.ui.compose.applyBorder
import spacing.padding as applyPadding
import app.ui.label.ThemedLabel

@Composable
fun RenderQuantityPicker(
    modifier: Modifier,
    state: ProductState,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // Callers must pass a Known quantity; any other state throws ClassCastException.
    val quantity = state.basketQuantity as ProductQuantityState.Known

    val pickerTheme = DefaultThemes.quantityPicker
    // Padding comes first in the chain, so the border and background are drawn inside the padded
    // area.
    val container = modifier
        .applyPadding(pickerTheme.padding)
        .applyBorder(pickerTheme.borderStyle)
        .applyBackground(pickerTheme.backgroundColor, RectangleShape)

    Row(
        modifier = container,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemedLabel(
            text = "-",
            theme = pickerTheme.minus,
            onClick = remember(onQuantityUpdated, state, quantity) {
                QuantityChangeAction(onQuantityUpdated, state, quantity, 9) as () -> Unit
            },
        )
        ThemedLabel(
            text = quantity.quantity.toString(),
            theme = pickerTheme.quantity,
            modifier = Modifier.clickable(
                onClick = remember(state, onNumberPickerClicked) {
                    ProductClickLambda(onNumberPickerClicked, state, 14) as () -> Unit
                },
            ),
        )
        ThemedLabel(
            text = "+",
            theme = pickerTheme.plus,
            onClick = remember(state, onQuantityUpdated, quantity) {
                QuantityChangeAction(onQuantityUpdated, state, quantity, 10) as () -> Unit
            },
        )
    }
}
