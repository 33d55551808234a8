/*
 * Renders a padded, bordered quantity picker row with minus, current quantity and plus labels for
 * a product whose basket quantity is known. Minus and plus report the next quantity through
 * onQuantityUpdated, so a quantity of 1 reports 0 or 2. Tapping the number passes the whole state
 * to onNumberPickerClicked. Styling comes from the theme's quantityPicker, or from the default
 * picker when the theme or its picker is null.
 */
package product.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import util.applyBackground
import app.ui.compose.applyBorder
import app.compose.modifiers.clickHandler as tappable
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import app.ui.label.ThemedLabel as Text
import app.theme.defaults.DefaultThemes.quantityPicker as defaultQuantityPicker
import spacing.padding as applyPadding

@Composable
fun render(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // The hard cast throws ClassCastException unless basketQuantity is Known, so this must only be
    // called when the quantity is known.
    val quantityState = state.basketQuantity as ProductQuantityState.Known
    val quantityPicker = theme?.quantityPicker ?: defaultQuantityPicker
    Row(
        modifier = modifier.applyPadding(quantityPicker.padding)
            .applyBorder(quantityPicker.borderStyle)
            .applyBackground(
                quantityPicker.backgroundColor, RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Minus button lowers the basket quantity by one
        val quantityChange = remember(onQuantityUpdated, state, quantityState) {
            { onQuantityUpdated(state, quantityState.quantity - 1) }
        }
        Text(
            text = "-",
            theme = quantityPicker.minus,
            onClick = quantityChange,
        )
        // The remembered click lambda is rebuilt only when its theme, callback or state keys
        // change.
        val numberClick = remember(theme, onNumberPickerClicked, state) {
            { onNumberPickerClicked(state) }
        }
        // The number is made clickable through the tappable modifier rather than an onClick
        // parameter.
        Text(text = "${quantityState.quantity}",
            theme = quantityPicker.quantity,
            modifier = Modifier.tappable(numberClick))
        // Plus button raises the basket quantity by one
        val quantityChange1 = remember(onQuantityUpdated, state, quantityState) {
            { onQuantityUpdated(state, quantityState.quantity + 1) }
        }
        Text(
            text = "+",
            theme = quantityPicker.plus,
            onClick = quantityChange1,
        )
    }
}
