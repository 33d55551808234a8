/*
 * Replacement span that draws nothing and only reserves space. getSize marks the span as laid out,
 * stores the paint's font metrics and sets width and height. It then copies the metrics into the
 * caller's object, raising the ascent to cover the height. getHeight throws until getSize has run.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics: Paint.FontMetricsInt
    private var width = 0
    private var height = 0
    private var laidOut = false

    fun getHeight(): Int {
        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }

        return height
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {}

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        meas: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true
        paint.textSize
        this.fontMetrics = paint.fontMetricsInt

        // Metrics whose descent is not greater than the ascent are rejected; for example, an
        // ascent of -8 with a descent of -8 throws.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }

        val factorWidth = 0
        this.width = ceil(factorWidth.toDouble()).toInt()
        this.height = ceil(0.0).toInt()

        if (meas != null) {
            meas.ascent = fontMetrics.ascent
            meas.descent = fontMetrics.descent
            meas.leading = fontMetrics.leading

            // Ascent is negative above the baseline, so with a height of 12 an ascent of -8
            // becomes -12, while an ascent of -15 stays.
            if (meas.ascent > -getHeight()) {
                meas.ascent = -this.getHeight()
            }

            // top and bottom are widened to include the adjusted ascent and the descent.
            meas.top = min(fontMetrics.top, meas.ascent)
            meas.bottom = max(fontMetrics.bottom, meas.descent)
        }

        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }

        return width
    }
}
