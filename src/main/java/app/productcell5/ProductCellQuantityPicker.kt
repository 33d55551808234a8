/*
 * Draws a bordered row of minus, current quantity and plus labels for a product already in the
 * basket. Minus and plus report the new quantity through onQuantityUpdated, and tapping the number
 * calls onNumberPickerClicked. The count shown comes from state, so it changes only when the
 * caller supplies a new state.
 */
package app.productcell5

import android.util.DisplayMetrics
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.theme.defaults.DefaultThemes
import app.ui.compose.applyBorder
import androidx.compose.foundation.clickable
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import app.ui.label.ThemedLabel as Text
import spacing.padding
import util.applyBackground as background

@Composable
fun ProductCellQuantityPicker(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit
) {
    // The cast throws ClassCastException unless basketQuantity is Known, so this picker must only
    // be shown for a known quantity.
    val basketQuantity = state.basketQuantity as ProductQuantityState.Known
    // Falls back to the default theme when theme or its quantityPicker is null. The labels below
    // still prefer the passed theme's parts.
    val quantityPickerTheme = theme?.quantityPicker ?: DefaultThemes.quantityPicker
    Row(
        modifier = modifier
            .wrapContentHeight()
            .applyBorder(quantityPickerTheme.borderStyle)
            .background(quantityPickerTheme.backgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        Text(
            modifier = if (LocalConfiguration.current.densityDpi >= DisplayMetrics.DENSITY_XHIGH) Modifier else
                Modifier.padding(
                    theme?.quantityPicker?.minus?.padding
                ),
            text = "-",
            theme = theme?.quantityPicker?.minus ?: quantityPickerTheme.minus,
            onClick = {
                /** Handles decrementing quantity **/
                val quantityToBeUpdated = basketQuantity.quantity - 1
                onQuantityUpdated(state, quantityToBeUpdated)
            }


        )

        Text(
            modifier = (if (LocalConfiguration.current.densityDpi >= DisplayMetrics.DENSITY_XHIGH) Modifier else
                Modifier.padding(
                    quantityPickerTheme.quantity?.padding
                )).clickable {
                onNumberPickerClicked(state)
            },
            text = "${basketQuantity.quantity}",
            theme = theme?.quantityPicker?.quantity ?: quantityPickerTheme.quantity,
        )

        Text(
            modifier = if (LocalConfiguration.current.densityDpi >= DisplayMetrics.DENSITY_XHIGH) Modifier else
                Modifier.padding(
                    theme?.quantityPicker?.plus?.padding
                ),
            text = "+",
            theme = theme?.quantityPicker?.plus ?: quantityPickerTheme.plus,
            onClick = {
                /** Handles incrementing quantity **/
                val quantityToBeUpdated = basketQuantity.quantity + 1
                onQuantityUpdated(state, quantityToBeUpdated)
            }
        )
    }
}
