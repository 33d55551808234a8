package app.ui.label

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult

/**
 * Applies a size constraint from [sizeConstraint] if present, otherwise returns the modifier
 * unchanged.
 */
class ConditionalSizeModifier(
    private val sizeConstraint: TextLayoutResult?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier =
        if (sizeConstraint != null) {
            // The laid-out text's width in pixels is converted with the current density, e.g.
            // 300 px at density 2.0 becomes 150 dp.
            val density = LocalDensity.current
            modifier.width(with(density) { sizeConstraint.size.width.toDp() })
        } else {
            modifier
        }
}
