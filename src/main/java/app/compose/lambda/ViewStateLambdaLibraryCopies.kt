package app.compose.lambda

// Copies of library internals that the minifier merged into ViewStateLambda (Compose UI, Material and animation internals). Nothing in the
// project builds this class; it reaches the libraries' non-public parts, so this file stays out of
// the build. The class is kept as it stood, renamed.

import B1.F_2
import B1.K_2
import B1.a_2
import L.e1_2
import L.h0
import L.i0
import Z.H0_2
import Z.e0_2
import Z.u0_2
import a1.a1_2
import a1.o0_2
import android.os.Bundle
import android.view.WindowManager
import k0.J0_2
import k0.n0_2
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

/**
 * One-argument lambdas merged into one class; [slot] selects the body that runs.
 */
internal class ViewStateLambdaLibraryCopies(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val slot: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Contract becomes arg3 and key becomes arg4, the reverse of the parameter order. Slot 5 reads
     * them in that swapped order.
     */
    constructor(
        holder: f.a_2?,
        registry: h.j_2?,
        key: String?,
        contract: i.b_2?,
        state: n0.Z_2<*>?,
    ) : this(holder, registry, contract, key, state, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? =
        when (slot) {
            0 -> {
                p as n0.F_2
                val popupLayout = arg1 as F_2
                val layoutParams: WindowManager.LayoutParams? = popupLayout.g
                // The view is added to the window before f configures it. a_2 is then built with
                // the popup and 1 as the result.
                popupLayout.f.addView(popupLayout, layoutParams)
                popupLayout.f(arg2 as Function0<*>?, arg3 as K_2?, arg4 as String?, arg5 as x1.m?)
                a_2(popupLayout, 1)
            }

            1 -> {
                val target = (p as Number).toFloat()
                val layout = arg1 as Dd.e_2
                // If no index is found, none of the refs are touched and the result is false.
                val index: i0? = Dd.e_2.i(layout.f as Qp.j_2?)
                if (index != null) {
                    layout.j(index)
                    val currentIndexChild = arg2 as Ref.ObjectRef<Any?>
                    val next = (currentIndexChild.element as i0).a(index)
                    currentIndexChild.element = next
                    val initialPosition = next.a
                    val textLayoutResult = arg4 as e1_2
                    val offset = textLayoutResult.f(textLayoutResult.d(initialPosition))
                    (arg3 as Ref.FloatRef).element = offset
                    (arg5 as Ref.BooleanRef).element = !h0.a(offset - target)
                }
                // The Boolean result tells the caller whether an index was found and the refs were
                // updated.
                index != null
            }

            2 -> {
                val entry = p as U3.m
                (arg1 as Ref.BooleanRef).element = true
                val backstack = arg2 as ArrayList<Any?>
                // indexOf matches by equals. If there is no match, the list is empty and the start
                // ref stays as it was.
                val instantIndex = backstack.indexOf(entry)
                val entryList: List<Any?>
                if (instantIndex != -1) {
                    val startRef = arg3 as Ref.IntRef
                    val start = startRef.element
                    val end = instantIndex + 1
                    // Takes the entries from the stored start up to and including the matched one,
                    // then moves start past it. For example, start 0 with a match at 2 gives
                    // elements 0..2 and start becomes 3. subList is a view backed by the backstack
                    // and throws if start exceeds end.
                    entryList = backstack.subList(start, end)
                    startRef.element = end
                } else {
                    entryList = emptyList()
                }
                val decoratedEntries: U3.C_2? = entry.b
                (arg4 as U3.H_2).a(decoratedEntries, arg5 as Bundle?, entry, entryList)
                Unit
            }

            3 -> {
                val drawScope = (p as J0.c_2) as Z0.K_2
                drawScope.a()
                val elevation = (arg1 as b0.l).c.w()
                // A zero elevation draws nothing.
                if (elevation != 0.0f) {
                    val selection = (arg3 as p1.x_2).b
                    k1.L_2.c
                    // Only the upper 32 bits of the selection are used as the offset.
                    val charOffset = (arg2 as p1.p_2).s((selection shr 32).toInt())
                    val layoutResult: H0_2? = (arg4 as e0_2).d()
                    val arrowShape =
                        if (layoutResult != null) {
                            layoutResult.a.c(charOffset)
                        } else {
                            G0.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                        }
                    // The stroke width is floored, and never less than 1.
                    var strokeWidth = floor(drawScope.Z(u0_2.a))
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    // x is kept between half a stroke and the width minus half a stroke, so the
                    // line is never clipped at either edge. For example, a width of 3 gives a
                    // range from 1.5 to width−1.5.
                    val strokeWidthPx = strokeWidth / 2
                    var x = arrowShape.a + strokeWidthPx
                    // The upper 32 bits of d() hold the float bits of the width.
                    val maxX = Float.fromBits((drawScope.a.d() shr 32).toInt()) - strokeWidthPx
                    if (x > maxX) {
                        x = maxX
                    }
                    val clampedX = if (x < strokeWidthPx) strokeWidthPx else x
                    // Odd stroke widths sit on a half pixel and even ones on a whole pixel,
                    // so the line covers whole pixels.
                    val adjustedX =
                        if (strokeWidth.toInt() % 2 == 1) {
                            floor(clampedX) + 0.5f
                        } else {
                            round(clampedX)
                        }
                    // Packs the float bits of x into the high 32 bits and those of y into the low
                    // 32 bits. Both points share x, so the line is vertical.
                    val topLeft = (adjustedX.toRawBits().toLong() shl 32) or
                        (arrowShape.b.toRawBits().toLong() and 0xffffffffL)
                    val bottomLeft = (adjustedX.toRawBits().toLong() shl 32) or
                        (arrowShape.d.toRawBits().toLong() and 0xffffffffL)
                    J0.e_2.s0(drawScope, arg5 as H0.m?, topLeft, bottomLeft, strokeWidth, elevation, 432)
                }
                Unit
            }

            4 -> {
                val state = p as b0.v_2
                val layout = (arg2 as b0.f_2).a
                state.h = arg1 as p1.x_2?
                state.i = arg3 as p1.j_2?
                state.c = arg4 as A1.h_2?
                state.d = arg5 as Z.F_2?
                state.e = layout?.p
                state.f = layout?.q
                // A null layout clears e, f and g, so no values from an earlier layout remain.
                state.g = if (layout != null) Z0.f_2.i(layout, o0_2.s) as a1_2? else null
                Unit
            }

            5 -> {
                p as n0.F_2
                val state = arg5 as n0.Z_2<*>?
                val authClientManager = f.b_2(state, 0)
                val input = arg3 as i.b_2?
                val clientPublicKey = (arg2 as h.j_2).d(arg4 as String?, input, authClientManager)
                val holder = arg1 as f.a_2
                holder.a = clientPublicKey
                a_2(holder, 9)
            }

            else -> {
                val index = (p as Number).toInt()
                val expanded = arg2 as n0.Z_2<Any?>
                J0_2.a
                // Each call flips the expanded flag before the block is scheduled.
                expanded.value = !(expanded.value as Boolean)
                val state = arg3 as R.B_2?
                val source = arg5 as l0.s?
                val range = arg4 as IntRange?
                val block = n0_2(state, index, range, source, null)
                Op.E_2.B(arg1 as Op.C_2?, null, null, block, 3)
                Unit
            }
        }
}
