/*
 * Performs one placement or drawing step, chosen by kind, on the receiver passed to invoke. Kinds
 * 0 to 2 forward start and end to X0.a0_2 helpers, and kinds 3 and 4 centre target inside start by
 * end. Any other kind builds a text selection Path and hands it to target.
 */
package app.ui.selection

import android.graphics.Path
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SelectionPathAction(val target: Any, val start: Int, val end: Int, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Takes start first and reorders the arguments into the primary constructor.
     */
    constructor(start: Int, target: X0.b0_2, end: Int, kind: Int) : this(target, start, end, kind)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                X0.a0_2.g(o as X0.a0_2, target as X0.b0_2, start, end)
                return Unit
            }

            1, 2 -> {
                X0.a0_2.d(o as X0.a0_2, target as X0.b0_2, start, end)
                return Unit
            }

            3, 4 -> {
                // Centres the placeable inside the given width and height.
                val a0 = o as X0.a0_2
                val b = target as X0.b0_2
                val a = b.a
                // The horizontal offset is half the spare width: start 100 and width 60 give 20,
                // which is passed through wo.c_2.b.
                val b1 = wo.c_2.b((start - a) / 2.0f)
                val b2 = b.b
                X0.a0_2.d(a0, b, b1, wo.c_2.b((end - b2) / 2.0f))
                return Unit
            }

            else -> {
                val q = o as k1.q_2
                val a = q.a
                val d = q.d(start)
                val d1 = q.d(end)
                val f = a.f as CharSequence
                // The mapped bounds must satisfy 0 <= d <= d1 <= text length; otherwise q1.a_2.a
                // is called with the range message.
                if (d < 0 || d > d1 || d1 > f.length) {
                    q1.a_2.a(A2.a_2.r("start(", d, d1, ") or end(", ") is out of range [0..").append(f.length).append("], or start > end!").toString())
                }
                val path = Path()
                val e = a.e as l1.i_2
                e.f.getSelectionPath(d, d1, path)
                val h = e.h
                // The path moves down by h only when h is non-zero and the path has content.
                if (h != 0 && !path.isEmpty) {
                    path.offset(0.0f, h.toFloat())
                }
                val h_ = H0.h_2(path)
                // x and y packed as float bits into one Long.
                h_.k((java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(q.f).toLong() and 0xffffffffL))
                (target as H0.h_2).c(h_, 0L)
                return Unit
            }
        }
    }
}
