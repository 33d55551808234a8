package app.ui.label

import androidx.compose.foundation.layout.t
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import k1.I_2

/**
 * Applies a size constraint from [sizeConstraint] if present, otherwise returns the modifier
 * unchanged.
 */
class ConditionalSizeModifier(
    private val sizeConstraint: I_2?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier =
        if (sizeConstraint != null) {
            // The upper 32 bits hold a pixel value that is converted with the current density,
            // e.g. 300 px at density 2.0 becomes 150 dp.
            val density = LocalDensity.current
            // Upper 32 bits of the packed value
            modifier.t(with(density) { (sizeConstraint.c shr 32).toInt().toDp() })
        } else {
            modifier
        }
}
