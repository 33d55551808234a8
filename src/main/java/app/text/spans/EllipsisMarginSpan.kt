/*
 * Leading-margin span that claims no margin width and acts only on the last line of a layout, and
 * only when that line is ellipsized. There it shifts the canvas right by the ellipsis offset plus
 * the ellipsized line width, both measured by layout helpers with the given paint.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.text.layout.getEllipsisOffset
import app.text.layout.getEllipsizedLineWidth

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint?, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence, start: Int, end: Int, isFirstLine: Boolean, layout: Layout?,
    ) {
        if (layout == null) return
        if (paint == null) return

        val line = layout.getLineForOffset(start)
        val lastLine = layout.lineCount - 1

        // Only the last line is checked; earlier lines leave the canvas as it is.
        if (line != lastLine) return

        // check for ellipsis
        val hasEllipsis = layout.getEllipsisCount(line) > 0
        if (!hasEllipsis) return

        val x = getEllipsisOffset(layout, line, paint)
        val y = getEllipsizedLineWidth(layout, line, paint)
        val w = x + y
        if (w == 0f) return
        canvas.translate(w, 0f)
    }
}
