package app.productpage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the laid-out height, in dp, in the size state when the layout changes.
 */
internal class SizeStateUpdater(
    private val density: Density,
    private val sizeState: MutableState<Dp>,
    private val mode: Int
) : Function1<LayoutCoordinates, Unit> {
    /**
     * Called with each new layout, so the stored height follows resizes as well as the first
     * measurement.
     */
    override fun invoke(it: LayoutCoordinates) {
        // Both branches store the same converted height, so the value of mode does not change the
        // result.
        when (mode) {
            0 -> {
                // The pixel height is converted with the layout's density. For example, 300 px at
                // density 2.0 becomes 150 dp.
                sizeState.value = with(density) { it.size.height.toDp() }
            }
            else -> {
                sizeState.value = with(density) { it.size.height.toDp() }
            }
        }
    }
}
