/*
 * A CharacterStyle span that copies a Compose DrawStyle onto the TextPaint used for its text, so
 * the covered characters are filled or outlined. Fill switches the paint to FILL; a Stroke
 * switches it to STROKE and carries over width, miter, join and cap, mapped to their Paint
 * equivalents. Any other DrawStyle leaves the paint untouched.
 */
package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class ClassDescriptorSpan(@JvmField val descriptor: DrawStyle) : CharacterStyle(),
        UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) {
            return
        }
        // Fill is a singleton, so equality picks it out; Stroke is a class with per-instance
        // values and needs a type check.
        if (descriptor == Fill) {
            tp.style = Paint.Style.FILL
        } else if (descriptor is Stroke) {
            tp.style = Paint.Style.STROKE
            tp.strokeWidth = descriptor.width
            tp.strokeMiter = descriptor.miter
            // Any other join or cap falls back to MITER and BUTT, the Paint defaults.
            tp.strokeJoin = when (descriptor.join) {
                StrokeJoin.Miter -> Paint.Join.MITER
                StrokeJoin.Round -> Paint.Join.ROUND
                StrokeJoin.Bevel -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            tp.strokeCap = when (descriptor.cap) {
                StrokeCap.Butt -> Paint.Cap.BUTT
                StrokeCap.Round -> Paint.Cap.ROUND
                StrokeCap.Square -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }

            // Clears any path effect already on the paint, so the outline is drawn solid.
            tp.pathEffect = null
        }
    }
}
