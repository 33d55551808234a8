/*
 * Wraps a stored placeable in a one-argument placement callback. Each call casts its argument to
 * the scope type and places the placeable at offset zero, using the call that kind selects. Only
 * kind 7 reads the scope: it uses the direction and width to choose x.
 */
package app.compose.lambda

import X0.a0_2
import X0.b0_2
import kotlin.jvm.internal.Lambda

/**
 * Placement block for [placeable]; [kind] picks which placement call is made.
 */
class LayoutLambda(
    @JvmField val placeable: b0_2,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // Kinds 0 to 16 map to calls f, d or g with the same zero offsets, and any other kind uses
        // d.
        when (kind) {
            0 -> a0_2.f(p1 as a0_2, placeable, 0, 0)
            1 -> a0_2.f(p1 as a0_2, placeable, 0, 0)
            2 -> a0_2.d(p1 as a0_2, placeable, 0, 0)
            3 -> a0_2.d(p1 as a0_2, placeable, 0, 0)
            4 -> a0_2.d(p1 as a0_2, placeable, 0, 0)
            5 -> a0_2.f(p1 as a0_2, placeable, 0, 0)
            6 -> a0_2.f(p1 as a0_2, placeable, 0, 0)
            7 -> {
                val scope = p1 as a0_2
                // With left-to-right direction or zero width, x stays 0.
                if (scope.b() == x1.m.Ltr || scope.c() == 0) {
                    a0_2.a(scope, placeable)
                    placeable.l0(x1.j_2.d(0L, placeable.e), 0f, null)
                } else {
                    // Outside left-to-right layouts, place against the far end of the parent width.
                    val x = scope.c() - placeable.a
                    val y = 0
                    a0_2.a(scope, placeable)
                    // x fills the high 32 bits and y the low 32, so c() of 300 and a of 100 give x
                    // = 200, packed as 200 shl 32.
                    placeable.l0(x1.j_2.d((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL), placeable.e), 0f, null)
                }
            }
            8 -> a0_2.f(p1 as a0_2, placeable, 0, 0)
            9 -> a0_2.f(p1 as a0_2, placeable, 0, 0)
            10 -> a0_2.d(p1 as a0_2, placeable, 0, 0)
            11 -> a0_2.d(p1 as a0_2, placeable, 0, 0)
            12 -> a0_2.g(p1 as a0_2, placeable, 0, 0)
            13 -> a0_2.f(p1 as a0_2, placeable, 0, 0)
            14 -> a0_2.d(p1 as a0_2, placeable, 0, 0)
            15 -> a0_2.d(p1 as a0_2, placeable, 0, 0)
            16 -> a0_2.f(p1 as a0_2, placeable, 0, 0)
            else -> a0_2.d(p1 as a0_2, placeable, 0, 0)
        }
        return Unit
    }
}
