package app.loyalty.tiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.core.ClickModifiers
import com.dorravex.model.vlayout.VTextBox

/** Makes the modified element invoke [onClick] with [box] when tapped. */
fun textBoxClickModifier(
    onClick: (VTextBox) -> Unit,
    box: VTextBox
): @Composable Modifier.() -> Modifier = {
    ClickModifiers.withAction(this, remember(onClick, box) { { onClick(box) } })
}

/** Second click variant for a text box, built the same way as [textBoxClickModifier]. */
fun textBoxTapModifier(
    onClick: (VTextBox) -> Unit,
    box: VTextBox
): @Composable Modifier.() -> Modifier = {
    ClickModifiers.withAction(this, remember(onClick, box) { { onClick(box) } })
}
