package app.quantitydialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import com.dorravex.model.theme.plp.QuantityPickerTheme

/**
 * The quantity sheet's top row: close on the start side ([onDismiss]), confirm on the end side
 * ([onDone]), both in the color of the picker theme's quantity label (black without one), tagged
 * quantity_close and quantity_done.
 */
@Composable
fun QuantityDialogHeader(theme: QuantityPickerTheme?, onDismiss: () -> Unit, onDone: () -> Unit) {
    val tint = Color(ColorUtils2.parseColorOrDefault(0xFF000000.toInt(), theme?.quantity?.textStyle?.textColor))
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onDismiss, modifier = Modifier.testTag("quantity_close")) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = tint)
        }
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onDone, modifier = Modifier.testTag("quantity_done")) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = tint)
        }
    }
}
