package app.toggle

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A row with its content and a switch: tapping the row or the switch hands the opposite of
 * checked to onCheckedChange.
 */
object ToggleControl {
    private val content: @Composable (Boolean, (Boolean) -> Unit, Modifier, ComposableLambda) -> Unit =
        { checked, onCheckedChange, modifier, label ->
            Row(
                modifier = modifier.toggleable(value = checked, onValueChange = onCheckedChange),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                label.invoke(currentComposer, 0)
                Switch(checked = checked, onCheckedChange = onCheckedChange)
            }
        }

    /**
     * Called from compiled composable lambdas, which pass the composer and changed flags. The
     * composable lambda is a ComposableLambda (one invoke per arity), called with all six.
     */
    @Suppress("FunctionName")
    fun Toggle(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier,
        label: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        (content as ComposableLambda).invoke(checked, onCheckedChange, modifier, label, composer, changed)
    }
}
