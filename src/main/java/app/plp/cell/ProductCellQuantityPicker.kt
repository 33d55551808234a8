/*
 * Draws a bordered row of minus, current quantity and plus controls for a product cell, turning
 * taps into quantity updates or a request to open a number picker. Label themes come from the
 * passed cell theme first and fall back to the default picker themes.
 */
package app.plp.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.defaults.DefaultThemes
import androidx.compose.foundation.clickable
import app.ui.label.ThemedLabel
import spacing.padding
import util.applyBorder
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

@Composable
fun QuantityPicker(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (quantity: Int, product: Product) -> Unit,
    onNumberPickerClicked: (product: Product) -> Unit,
) {
    // Assumes the basket quantity is already Known; any other state makes this cast throw.
    val quantityState = state.basketQuantity as ProductQuantityState.Known
    val quantityPickerTheme = theme?.quantityPicker ?: DefaultThemes.quantityPicker
    Row(
        modifier = modifier
            .applyBorder(null, quantityPickerTheme.borderStyle),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sends quantity minus one with no lower bound checked here, so 0 becomes -1; if the
        // product is null the tap does nothing. Its padding comes only from the passed theme, not
        // the default.
        ThemedLabel(
            modifier = Modifier.padding(theme?.quantityPicker?.minus?.padding),
            text = "-",
            theme = theme?.quantityPicker?.minus ?: quantityPickerTheme.minus,
            onClick = {
                onQuantityUpdated(
                    quantityState.quantity - 1,
                    state.product ?: return@ThemedLabel,
                )
            }
        )
        ThemedLabel(
            text = quantityState.quantity.toString(),
            modifier = Modifier
                .padding(quantityPickerTheme.quantity?.padding)
                .clickable {
                    onNumberPickerClicked(state.product ?: return@clickable)
                },
            theme = theme?.quantityPicker?.quantity ?: quantityPickerTheme.quantity
        )
        // Uses the quantity captured at the last composition, so with quantity 3, two taps before
        // a recomposition both send 4.
        ThemedLabel(
            modifier = Modifier.padding(theme?.quantityPicker?.plus?.padding),
            text = "+",
            theme = theme?.quantityPicker?.plus ?: quantityPickerTheme.plus,
            onClick = {
                onQuantityUpdated(quantityState.quantity + 1, state.product ?: return@ThemedLabel)
            }
        )
    }
}
