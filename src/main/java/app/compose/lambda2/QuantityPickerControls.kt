package app.compose.lambda2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.label.ThemedLabel
import com.dorravex.model.vlayout.VProductQuantityPicker
import util.applyBackground

/**
 * The quantity picker module's stepper (ComposableFunctionAdapter kind 1): minus, [quantity] and
 * plus in one row on the picker's background, the two controls in the picker's control label theme
 * and the quantity in its quantity label theme. A tap on minus runs [onMinus], on plus [onPlus].
 */
@Composable
fun QuantityPickerControls(
    picker: VProductQuantityPicker,
    quantity: Int,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
) {
    val controlTheme = picker.generatePickerLabelTheme()
    Row(
        modifier = Modifier.fillMaxWidth().applyBackground(picker.backgroundColor?.color, RectangleShape),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemedLabel(text = "-", theme = controlTheme, onClick = onMinus)
        ThemedLabel(text = quantity.toString(), theme = picker.generateQuantityLabelTheme())
        ThemedLabel(text = "+", theme = controlTheme, onClick = onPlus)
    }
}
