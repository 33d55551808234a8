/*
 * Placement-pass callback that puts a placeable at the top-start of a width-by-height box; size
 * packs the content's width high and height low, and the measure scope supplies the layout
 * direction.
 */
package animation.lambdas

import androidx.compose.ui.layout.MeasureScope as MeasuringScope
import androidx.compose.ui.layout.Placeable as PlacedItem
import androidx.compose.ui.layout.Placeable.PlacementScope as PlacingScope
import androidx.compose.ui.unit.LayoutDirection as Direction
// The owner is animateContentSize's node (SizeAnimationModifierNode, private to Compose animation):
// held here as the public LayoutModifierNode it is.
import androidx.compose.ui.node.LayoutModifierNode as AnimationHost

class OffsetPlacementLambda(
    val owner: AnimationHost,
    val size: Long,
    val width: Int,
    val height: Int,
    val scope: MeasuringScope,
    val placeable: PlacedItem
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val placementScope = p1 as PlacingScope

        // The box size is packed like size, with width in the high 32 bits and height in the low
        // 32 bits.
        val packedSize = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        val layoutDirection = scope.layoutDirection
        val contentSize = size

        // Places the content at the top-start corner for the current layout direction.
        val centerX = ((packedSize shr 32).toInt() - (contentSize shr 32).toInt()) / 2.0f
        val centerY = ((packedSize and 0xffffffffL).toInt() - (contentSize and 0xffffffffL).toInt()) / 2.0f
        // Bias is -1 for left-to-right and 1 for right-to-left.
        val horizontalBias = if (layoutDirection == Direction.Ltr) -1.0f else -1 * -1.0f
        val one = 1f
        // The vertical factor is zero, so y is always 0.
        val y = (one + -1.0f) * centerY
        // Width 100 and content 60 give centerX 20, so x is 0 left-to-right and 40 right-to-left.
        val x = Math.round((horizontalBias + one) * centerX)
        val offset = (Math.round(y).toLong() and 0xffffffffL) or (x.toLong() shl 32)

        with(placementScope) { placeable.place((offset shr 32).toInt(), offset.toInt()) }

        return Unit
    }
}
