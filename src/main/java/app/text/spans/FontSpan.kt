/*
 * Applies either a typeface or a font feature settings string to the paint in both the measure and
 * the draw pass, so measured metrics match what is drawn. Kinds 0 and 1 read value as a Typeface
 * and any other kind reads it as a String; the Typeface constructor uses kind 1.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * value must match kind, or the cast in the update methods throws ClassCastException.
 */
class FontSpan(private val value: Any, private val kind: Int) : MetricAffectingSpan() {
    constructor(typeface: Typeface) : this(value = typeface, kind = CheckedTypeface)

    override fun updateMeasureState(paint: TextPaint) {
        when (kind) {
            PlainTypeface -> paint.typeface = value as Typeface
            CheckedTypeface -> paint.typeface = value as Typeface
            else -> paint.setFontFeatureSettings(value as String)
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        when (kind) {
            PlainTypeface -> paint.typeface = value as Typeface
            CheckedTypeface -> paint.typeface = value as Typeface
            else -> paint.setFontFeatureSettings(value as String)
        }
    }

    // Both typeface kinds hold a Typeface; any other kind holds font feature settings.
    companion object {
        private const val PlainTypeface = 0
        private const val CheckedTypeface = 1
    }
}
