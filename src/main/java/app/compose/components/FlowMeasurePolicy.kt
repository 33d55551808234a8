/*
 * Measures children as a wrapping flow. Items go left to right on one line until the next item,
 * plus itemSpacing, would pass the max width; then that line is closed and the next one starts
 * lineSpacing further down. The companion helpers close a line by updating lists and Ref.IntRef
 * counters that measure creates fresh for each pass, so line state is shared only within one call.
 * The finished lines and their vertical offsets go to BasketPageFragmentBase, which receives the
 * mode, for placement. The two modes differ in the constraints children get and in the width the
 * flow reports.
 */
package app.compose.components

import kotlin.jvm.internal.Ref
import kotlin.math.max
import layout.LayoutMeasurePolicy
import layout.Measurable
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import ui.units.Constraints
import ui.units.ConstraintsKt

/**
 * itemSpacing and lineSpacing are converted with roundToPx each time they are used, and mode
 * selects the branch in measure.
 */
class FlowMeasurePolicy(
    val itemSpacing: Float,
    val lineSpacing: Float,
    val mode: Int,
) : MeasurePolicy {

    companion object {
        // Closes the current line: stores it in front, records its size and offset, and resets the line state.
        @JvmStatic
        fun placeRowGroup(
            measuredRows: ArrayList<List<LayoutMeasurePolicy>>,
            currentCrossOffset: Ref.IntRef,
            measureScope: MeasureScope,
            lineSpacing: Float,
            currentRow: ArrayList<LayoutMeasurePolicy>,
            lineThicknesses: ArrayList<Int>,
            currentCrossSize: Ref.IntRef,
            crossAxisPositions: ArrayList<Int>,
            maxItemSize: Ref.IntRef,
            currentRowSize: Ref.IntRef,
        ) {
            // Spacing goes only before the second and later lines, so n lines get n-1 gaps.
            if (measuredRows.isNotEmpty()) {
                currentCrossOffset.element += measureScope.roundToPx(lineSpacing)
            }
            // toList snapshots the line because currentRow is cleared below and reused. The newest
            // line goes first here, while lineThicknesses and crossAxisPositions keep closing
            // order.
            measuredRows.add(0, currentRow.toList())
            lineThicknesses.add(currentCrossSize.element)
            // The running offset is this line's top. With heights 20 and 30 and an 8px spacing,
            // the positions are 0 and 28 and the offset ends at 58, which is the total height.
            crossAxisPositions.add(currentCrossOffset.element)
            currentCrossOffset.element += currentCrossSize.element
            // maxItemSize ends as the width of the widest line, including the spacing inside it.
            maxItemSize.element = max(maxItemSize.element, currentRowSize.element)
            currentRow.clear()
            currentRowSize.element = 0
            currentCrossSize.element = 0
        }

        /**
         * Same steps as placeRowGroup; mode 0 calls placeRowGroup and all other modes call this
         * one.
         */
        @JvmStatic
        fun placeColumnGroup(
            measuredRows: ArrayList<List<LayoutMeasurePolicy>>,
            currentCrossOffset: Ref.IntRef,
            measureScope: MeasureScope,
            lineSpacing: Float,
            currentRow: ArrayList<LayoutMeasurePolicy>,
            lineThicknesses: ArrayList<Int>,
            currentCrossSize: Ref.IntRef,
            crossAxisPositions: ArrayList<Int>,
            maxItemSize: Ref.IntRef,
            currentRowSize: Ref.IntRef,
        ) {
            if (measuredRows.isNotEmpty()) {
                currentCrossOffset.element += measureScope.roundToPx(lineSpacing)
            }
            measuredRows.add(0, currentRow.toList())
            lineThicknesses.add(currentCrossSize.element)
            crossAxisPositions.add(currentCrossOffset.element)
            currentCrossOffset.element += currentCrossSize.element
            maxItemSize.element = max(maxItemSize.element, currentRowSize.element)
            currentRow.clear()
            currentRowSize.element = 0
            currentCrossSize.element = 0
        }
    }

    /**
     * One pass over measurables builds the lines, then the last open line is closed and the width,
     * height and placement block are reported.
     */
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        when (mode) {
            0 -> {
                val measuredRows = arrayListOf<List<LayoutMeasurePolicy>>()
                val lineThicknesses = arrayListOf<Int>()
                val crossAxisPositions = arrayListOf<Int>()
                val maxItemSize = Ref.IntRef()
                val currentCrossOffset = Ref.IntRef()
                val currentRow = arrayListOf<LayoutMeasurePolicy>()
                val currentRowSize = Ref.IntRef()
                val currentCrossSize = Ref.IntRef()
                // In mode 0 every child is measured with constraints built from the parent's max
                // width rather than with the incoming constraints.
                val constrainWidth = ConstraintsKt.constraintsWithDefaults(Constraints.getMaxWidth(constraints), 0, 13)
                for (index in measurables.indices) {
                    val measuredItem = measurables[index].measure(constrainWidth)
                    if (!currentRow.isEmpty()) {
                        val neededSpacing = scope.roundToPx(itemSpacing)
                        val projectedWidth = currentRowSize.element + neededSpacing + measuredItem.width
                        if (projectedWidth > Constraints.getMaxWidth(constraints)) {
                            placeRowGroup(measuredRows, currentCrossOffset, scope, lineSpacing, currentRow, lineThicknesses, currentCrossSize, crossAxisPositions, maxItemSize, currentRowSize)
                        }
                    }
                    // After a wrap the line is empty, so the first item of a new line gets no
                    // leading spacing.
                    if (currentRow.isNotEmpty()) {
                        currentRowSize.element += scope.roundToPx(itemSpacing)
                    }
                    currentRow.add(measuredItem)
                    currentRowSize.element += measuredItem.width
                    // A line is as thick as its tallest item.
                    currentCrossSize.element = max(currentCrossSize.element, measuredItem.height)
                }
                // With no measurables nothing is closed, the offset stays 0, and the height falls
                // back to minHeight.
                if (currentRow.isNotEmpty()) {
                    placeRowGroup(measuredRows, currentCrossOffset, scope, lineSpacing, currentRow, lineThicknesses, currentCrossSize, crossAxisPositions, maxItemSize, currentRowSize)
                }
                // A bounded max width makes the flow fill it; when the width is unbounded, the
                // widest line is used instead, but never less than minWidth.
                val width = if (Constraints.getMaxWidth(constraints) != Int.MAX_VALUE) {
                    Constraints.getMaxWidth(constraints)
                } else {
                    max(maxItemSize.element, Constraints.getMinWidth(constraints))
                }
                // The height is the final cross offset, which is the sum of all line heights and
                // gaps, at least minHeight.
                return MeasureScope.layout(
                    scope,
                    width,
                    max(currentCrossOffset.element, Constraints.getMinHeight(constraints)),
                    BasketPageFragmentBase(measuredRows, scope, itemSpacing, width, crossAxisPositions, 0),
                )
            }
            else -> {
                val measuredRows = arrayListOf<List<LayoutMeasurePolicy>>()
                val lineThicknesses = arrayListOf<Int>()
                val crossAxisPositions = arrayListOf<Int>()
                val maxItemSize = Ref.IntRef()
                val currentCrossOffset = Ref.IntRef()
                val currentRow = arrayListOf<LayoutMeasurePolicy>()
                val currentRowSize = Ref.IntRef()
                val currentCrossSize = Ref.IntRef()
                for (index in measurables.indices) {
                    // Other modes measure each child with the incoming constraints unchanged.
                    val measuredItem = measurables[index].measure(constraints)
                    // Same wrap rule as mode 0, written as one condition.
                    if (currentRow.isNotEmpty()
                        && currentRowSize.element + scope.roundToPx(itemSpacing) + measuredItem.width
                        > Constraints.getMaxWidth(constraints)
                    ) {
                        placeColumnGroup(measuredRows, currentCrossOffset, scope, lineSpacing, currentRow, lineThicknesses, currentCrossSize, crossAxisPositions, maxItemSize, currentRowSize)
                    }
                    if (currentRow.isNotEmpty()) {
                        currentRowSize.element += scope.roundToPx(itemSpacing)
                    }
                    currentRow.add(measuredItem)
                    currentRowSize.element += measuredItem.width
                    currentCrossSize.element = max(currentCrossSize.element, measuredItem.height)
                }
                if (currentRow.isNotEmpty()) {
                    placeColumnGroup(measuredRows, currentCrossOffset, scope, lineSpacing, currentRow, lineThicknesses, currentCrossSize, crossAxisPositions, maxItemSize, currentRowSize)
                }
                // Here the width is always the widest line, at least minWidth, even when maxWidth
                // is bounded.
                val width = max(maxItemSize.element, Constraints.getMinWidth(constraints))
                return MeasureScope.layout(
                    scope,
                    width,
                    max(currentCrossOffset.element, Constraints.getMinHeight(constraints)),
                    BasketPageFragmentBase(measuredRows, scope, itemSpacing, width, crossAxisPositions, 1),
                )
            }
        }
    }
}
