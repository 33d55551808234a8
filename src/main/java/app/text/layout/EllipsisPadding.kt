package app.text.layout

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

private const val ELLIPSIS = "\u2026"

/**
 * How far an ellipsized left-to-right line starts left of the layout (a negative line left, as a
 * wide letter spacing or a centred line gives): the distance that brings the line with its
 * ellipsis back inside the layout's width. 0 for other lines.
 */
fun getEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) <= 0 ||
        layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0
    ) return 0f
    val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
    val length = (layout.getPrimaryHorizontal(ellipsisIndex) - lineLeft) + paint.measureText(ELLIPSIS)
    val divisor = if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 2 else 1
    return abs(lineLeft) + (layout.width - length) / divisor
}

/**
 * The same for an ellipsized right-to-left line that ends right of the layout's width: a negative
 * shift that brings it back. 0 for other lines.
 */
fun getEllipsizedLineWidth(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) <= 0) return 0f
    val lineRight = layout.getLineRight(line)
    if (layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || layout.width >= lineRight) return 0f
    val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
    val length = (lineRight - layout.getPrimaryHorizontal(ellipsisIndex)) + paint.measureText(ELLIPSIS)
    val divisor = if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 2 else 1
    return (layout.width - lineRight) - (layout.width - length) / divisor
}
