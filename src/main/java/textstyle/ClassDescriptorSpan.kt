package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawstyle.FillStyle
import drawstyle.PaintStyle
import drawstyle.StrokeStyle

class ClassDescriptorSpan(@JvmField val descriptor: PaintStyle) : CharacterStyle(),
        UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) {
            return
        }
        // Any other PaintStyle leaves the paint untouched.
        if (descriptor == FillStyle) {
            tp.style = Paint.Style.FILL
        } else if (descriptor is StrokeStyle) {
            tp.style = Paint.Style.STROKE
            tp.strokeWidth = descriptor.width
            tp.strokeMiter = descriptor.miter
            // Codes outside 0 to 2 fall back to MITER and BUTT, the Paint defaults.
            tp.strokeJoin = when (descriptor.join) {
                0 -> Paint.Join.MITER
                1 -> Paint.Join.ROUND
                2 -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            tp.strokeCap = when (descriptor.cap) {
                0 -> Paint.Cap.BUTT
                1 -> Paint.Cap.ROUND
                2 -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }

            // Clears any path effect already on the paint so this stroke is drawn without it.
            tp.pathEffect = null
        }
    }
}
