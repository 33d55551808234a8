/*
 * Composable-style function object whose index picks its role. Index 0 draws label as full-width
 * text and returns Unit. Any other index treats the receiver as a Modifier and returns it with a
 * top border of width 1, coloured by label.
 */
package app.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.applyBorder
import app.compose.call
import com.dorravex.model.theme.base.BorderStyle
import androidx.compose.material.Text

class DropdownItemContent(
    val label: String?,
    val index: Int,
) : Function3<Any, Composer, Int, Any> {
    override fun invoke(receiver: Any, composer: Composer, changed: Int): Any {
        when (index) {
            0 -> {
                // When skipping is allowed, nothing is drawn, but Unit is still returned.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    composer.call { Text(label!!, modifier) }
                }
                return Unit
            }
            else -> {
                // This branch requires a Modifier receiver and a non-null label; otherwise the
                // cast or the !! throws.
                val modifier = receiver as Modifier
                composer.startReplaceGroup(-1557516028)
                val style = BorderStyle(color = label!!, width = 1)
                val bordered = modifier.applyBorder(BorderStyle(
                    top = style,
                ))
                composer.endReplaceGroup()
                return bordered
            }
        }
    }
}
