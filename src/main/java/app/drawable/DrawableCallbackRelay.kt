/*
 * Implements Drawable.Callback by switching on kind. For 0 the target is cast to DrawablePainter:
 * invalidation increments its f counter and refreshes g from the drawable's intrinsic size, and
 * scheduling posts to or removes from the lazily built handler in DrawablePainterSupport. Every
 * other kind forwards each callback to the matching self-method of a DrawableHost.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import com.google.accompanist.drawablepainter.DrawablePainter
import drawables.DrawableHost
import geometry.Offset
import sizes.ProductCellHost

// Kind 0 relays to a DrawablePainter on the main handler; any other kind relays to a DrawableHost.
class DrawableCallbackRelay(@JvmField val target: Any, @JvmField val kind: Int) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> {
                val p = target as DrawablePainter
                // The cast requires f to hold an Int; any other value throws ClassCastException.
                p.f.value = (p.f.value as Int) + 1
                val e = p.drawable
                // A negative intrinsic width or height means no known size, so g gets the fixed
                // packed fallback instead of a computed size.
                p.g.value = Offset(if (e.intrinsicWidth >= 0 && e.intrinsicHeight >= 0) ProductCellHost.size(e.intrinsicWidth, e.intrinsicHeight) else 0x7FC00000_7FC00000L)
            }
            else -> (target as DrawableHost).invalidateSelf()
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        when (kind) {
            0 -> ((DrawablePainterSupport.mainHandler as Lazy<*>).value as Handler).postAtTime(what, time)
            else -> (target as DrawableHost).scheduleSelf(what, time)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            0 -> ((DrawablePainterSupport.mainHandler as Lazy<*>).value as Handler).removeCallbacks(what)
            else -> (target as DrawableHost).unscheduleSelf(what)
        }
    }
}
