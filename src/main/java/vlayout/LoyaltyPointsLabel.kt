package vlayout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.vlayout.VDoubleLabel
import com.dorravex.model.vlayout.VLoyaltyPointsCalculator

/** A double label's row height (the module's height in dp). */
fun Modifier.doubleLabelHeight(label: VDoubleLabel): Modifier = height(label.height!!.dp)

/**
 * A loyalty points calculator label: its image, then its title and value labels. [valueText],
 * when given, is shown in place of the value label's own text.
 */
@Composable
fun LoyaltyPointsLabel(
    modifier: Modifier,
    calculator: VLoyaltyPointsCalculator,
    valueText: String?,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        calculator.image?.let { image -> ThemedImage(url = image.url, imageTheme = image) }
        calculator.titleValueLabel?.title?.let { title -> ThemedLabel(text = title.text ?: "", theme = title) }
        calculator.titleValueLabel?.value?.let { value -> ThemedLabel(text = valueText ?: value.text ?: "", theme = value) }
    }
}
