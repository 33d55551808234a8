package app.brands

import n0.X_2
import n0.e0_2

class ScrollOffsetListener(
    val state: X_2,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 and 1 behave identically, and so do kind 2 and the default branch.
        when (kind) {
            0 -> {
                val value = p1 as Int
                (state as e0_2).x(value)
            }

            1 -> {
                val value = p1 as Int
                (state as e0_2).x(value)
            }

            2 -> {
                val coordinates = p1 as X0.t_2
                // Height from the packed size, less a fixed 16 offset
                val height = (coordinates.l() and 0xffffffffL).toInt() - 16
                (state as e0_2).x(height)
            }

            else -> {
                val coordinates = p1 as X0.t_2
                val height = (coordinates.l() and 0xffffffffL).toInt() - 16
                (state as e0_2).x(height)
            }
        }
        return Unit
    }
}
