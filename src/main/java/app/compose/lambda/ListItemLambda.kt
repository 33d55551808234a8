/*
 * A one-argument callback whose work is chosen by kind. Kinds 0, 1, 2, 4, 5 and 7 cast the
 * argument to a0_2 and pass it, with each entry of items, to a static a0_2 method, then return
 * Unit. Kind 3 unpacks each V.j_2 entry's stored coordinate pairs, may mirror one axis against m,
 * and hands the result on. Every other kind only indexes items with the argument and returns null.
 */
package app.compose.lambda

import X0.a0_2
import X0.b0_2
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class ListItemLambda(
    @JvmField val kind: Int,
    @JvmField val items: ArrayList<Any>
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 4, 2, 7 -> {
                val scope = p1 as a0_2

                for (index in items.indices) {
                    val param = items[index] as b0_2

                    // Kind 7 takes the else branch, so it calls d just as kind 2 does.
                    when (kind) {
                        0 -> a0_2.f(scope, param, 0, 0)
                        4 -> a0_2.g(scope, param, 0, 0)
                        2 -> a0_2.d(scope, param, 0, 0)
                        else -> a0_2.d(scope, param, 0, 0)
                    }
                }

                return Unit
            }

            1, 5 -> {
                val scope = p1 as a0_2
                val last = items.size - 1

                if (last >= 0) {
                    var index = 0

                    // The post-increment check visits indices 0 through last exactly once each;
                    // with three items, last is 2 and the body runs for 0, 1 and 2.
                    do {
                        a0_2.f(scope, items[index] as b0_2, 0, 0)
                    } while (index++ != last)
                }

                return Unit
            }

            3 -> {
                val scope = p1 as a0_2

                for (index in items.indices) {
                    val derived = items[index] as V.j_2

                    if (derived.m == Int.MIN_VALUE) O.a_2.a("position() should be called first")

                    for (i in derived.b.indices) {
                        val param = derived.b[i] as b0_2
                        val mask = derived.k

                        // each offset is stored as two ints at i * 2 and i * 2 + 1
                        var combined = (mask[i * 2].toLong() shl 32) or
                                (mask[(i * 2) + 1].toLong() and 0xFFFFFFFFL)
                        val max = derived.i
                        val start = derived.h

                        if (start) {
                            // With i true, x keeps the high half and y is mirrored: m=100, low=20
                            // and param.b=5 give y=75. With i false, x is mirrored using param.a
                            // instead.
                            val x = if (max) {
                                (combined shr 32).toInt()
                            } else {
                                derived.m - (combined shr 32).toInt() - (if (max) param.b else param.a)
                            }
                            val y = if (max) {
                                derived.m - (combined and 0xFFFFFFFFL).toInt() - (if (max) param.b else param.a)
                            } else {
                                (combined and 0xFFFFFFFFL).toInt()
                            }
                            // The possibly mirrored pair is packed back with x in the high 32 bits
                            // and y in the low 32 bits.
                            combined = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
                        }

                        val offset = x1.j_2.d(combined, derived.c)

                        if (max) {
                            a0_2.l(scope, param, offset)
                        } else {
                            a0_2.h(scope, param, offset)
                        }
                    }
                }

                return Unit
            }

            6 -> {
                val position = (p1 as Number).toInt()

                // The value read here is discarded; a position outside items throws, otherwise
                // null is returned.
                items[position]
                return null
            }

            else -> {
                val position = (p1 as Number).toInt()

                items[position]
                return null
            }
        }
    }
}
