/*
 * Lays out up to two children in a row. The first child is measured freely within the incoming
 * maximum bounds. The second gets exactly the leftover width and the first child's height. With
 * any children, the layout is the full maximum width tall as the first child, and children after
 * the second are never measured.
 */
package app.synerix

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

object TwoSlotMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (measurables.isEmpty()) {
            return layout(0, 0) {}
        }

        // Measure start slot
        val startPlaceable = measurables[0].measure(
            constraints.copy(
                minWidth = 0,
                minHeight = 0
            )
        )

        val xSlot0 = startPlaceable.width
        val height = startPlaceable.height
        if (measurables.size < 2) {
            return layout(constraints.maxWidth, height) { startPlaceable.place(0, 0) }
        }
        // The first child's width never exceeds maxWidth, so with maxWidth 300 and a start width
        // of 120 the end slot is exactly 180 wide at x = 120.
        val xSlot1 = constraints.maxWidth - xSlot0

        // Measure end slot constrained by the remaining width
        val endPlaceable = measurables[1].measure(Constraints.fixed(xSlot1, height))

        val width = constraints.maxWidth

        return layout(width, height, placementBlock = placeSlots(startPlaceable, endPlaceable, xSlot0))
    }
}
