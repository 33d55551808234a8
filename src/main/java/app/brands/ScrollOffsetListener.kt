/*
 * Stores a value into a shared MutableIntState each time it is called: kinds 0 and 1 store the Int
 * passed in, while kind 2 and every other kind store the measured layout height minus 16.
 */
package app.brands

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class ScrollOffsetListener(
    val state: MutableIntState,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val value = p1 as Int
                state.intValue = value
            }

            1 -> {
                val value = p1 as Int
                state.intValue = value
            }

            2 -> {
                val coordinates = p1 as LayoutCoordinates
                // Height of the laid-out size, less a fixed 16 offset
                val height = coordinates.size.height - 16
                // For example, a measured height of 120 stores 104.
                state.intValue = height
            }

            else -> {
                val coordinates = p1 as LayoutCoordinates
                val height = coordinates.size.height - 16
                state.intValue = height
            }
        }
        return Unit
    }
}
