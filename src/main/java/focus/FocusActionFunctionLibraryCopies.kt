package focus

// Library code that the minifier merged into FocusActionFunction: Compose's one- and
// two-dimensional focus search steps beyond the visible bounds (kinds 0 and 1), the placement
// step of foundation's Column measure policy (2), Material 3's DatePicker year list scroll
// actions (3) and ExposedDropdownMenuBox's menu height update (the else case). They read
// Compose's and Material 3's minified internals, so this file stays out of the build; nothing in
// the project builds a FocusActionFunction. The members stand as they stood in
// FocusActionFunction.kt (the class renamed).

import F0.A_2
import F0.g_2
import F0.p_2
import F0.z_2
import H0.K_2
import P.x0_2
import X0.N_2
import X0.a0_2
import X0.b0_2
import Z0.f_2
import android.graphics.Rect
import android.view.View
import app.ui5.H0_2
import app.ui5.J0_2
import app.ui5.a1_2
import kotlin.jvm.internal.Lambda
import n0.Z_2
import n0.e0_2

/**
 * One class serves several lambdas. kind picks the branch in invoke and fixes how the untyped
 * fields are cast there.
 */
class FocusActionFunctionLibraryCopies : Lambda<Any?>, (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val value: Int
    @JvmField val subject: Any?
    @JvmField val argument: Any?
    @JvmField val extra: Any?

    constructor(value: Int, kind: Int, owner: Any?, subject: Any?, argument: Any?, extra: Any?) : super(1) {
        this.kind = kind
        this.owner = owner
        this.value = value
        this.subject = subject
        this.argument = argument
        this.extra = extra
    }

    /**
     * source is not stored. Only the other arguments are kept.
     */
    constructor(source: A_2, owner: z_2, subject: z_2, argument: Any?, value: Int, extra: A1.h_2, kind: Int) : super(1) {
        this.kind = kind
        this.owner = owner
        this.subject = subject
        this.argument = argument
        this.value = value
        this.extra = extra
    }

    /**
     * This constructor always sets kind 2. extra is indexed by placeable position, so it needs at
     * least as many entries as placeables.
     */
    constructor(placeables: Array<b0_2>, policy: P.z_2, value: Int, measureScope: N_2, offsets: IntArray) : super(1) {
        this.kind = 2
        this.owner = placeables
        this.subject = policy
        this.value = value
        this.argument = measureScope
        this.extra = offsets
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as X0.d_2
                val node = subject as z_2
                val activeNode = (f_2.y(node).focusOwner as p_2).l
                // If owner is no longer the focus owner's current l, the call returns true and
                // does not try to move.
                if ((owner as z_2) !== activeNode) {
                    true
                } else {
                    val moved = g_2.C(node, argument as z_2, value, extra as A1.h_2)
                    // A false result becomes null when scope.a() is true. Otherwise the Boolean is
                    // returned as is.
                    if (!moved && scope.a()) null else moved
                }
            }
            1 -> {
                val scope = p1 as X0.d_2
                val node = subject as z_2
                val activeNode = (f_2.y(node).focusOwner as p_2).l
                if ((owner as z_2) !== activeNode) {
                    true
                } else {
                    val moved = g_2.B(value, extra as A1.h_2, node, argument as G0.c_2)
                    if (!moved && scope.a()) null else moved
                }
            }
            2 -> {
                val scope = p1 as a0_2
                val placeables = owner as Array<b0_2>
                placeables.forEachIndexed { i, placeable ->
                    val parentData = placeable.C() as? x0_2
                    val layoutDirection = (argument as N_2).layoutDirection
                    val policy = subject as P.z_2
                    val alignment = parentData?.c
                    val x = if (alignment != null) {
                        // The horizontal slack is value minus placeable.a. For example, 100 - 40
                        // gives 60 for the alignment to split.
                        alignment.d(value - placeable.a, layoutDirection)
                    } else {
                        policy.b.a(0, value - placeable.a, layoutDirection)
                    }
                    // extra[i] supplies the vertical position of the i-th placeable.
                    a0_2.d(scope, placeable, x, (extra as IntArray)[i])
                }
                Unit
            }
            3 -> {
                val semantics = p1 as h1.u_2
                val state = owner as S.A_2
                // Actions are offered only while the item at [value] is the first or last visible one.
                val actions: List<h1.d_2> =
                    if (state.d.b.w() != value &&
                        ((state.g().l_2 as List<*>).lastOrNull() as S.s?)?.a != value
                    ) {
                        emptyList()
                    } else {
                        J0_2.a
                        val scope = subject as Op.C_2
                        listOf(
                            h1.d_2(argument as String, H0_2(state, scope, 1)),
                            h1.d_2(extra as String, H0_2(state, scope, 0)),
                        )
                    }
                // This runs even with an empty list, so the semantics always receive the current
                // action set.
                h1.j_2.w.a(semantics, actions)
                Unit
            }
            else -> {
                val coordinates = p1 as X0.t_2
                val coordinatesState = subject as Z_2<Any?>
                coordinatesState.value = coordinates
                // The width is the upper 32 bits of the packed l(). For example,
                // 0x00000190_000000C8 gives 400.
                val width = (coordinates.l() shr 32).toInt()
                (argument as e0_2).x(width)
                val rootView = (owner as View).rootView
                val rect = Rect()
                // Fills rect with the window's visible area in screen coordinates.
                rootView.getWindowVisibleDisplayFrame(rect)
                val visibleFrame = K_2.D(rect)
                // With no stored coordinates, G0.c_2.e is used in place of a position and size.
                val current = coordinatesState.value as X0.t_2?
                val height = a1_2.c(
                    value,
                    visibleFrame,
                    if (current == null) G0.c_2.e else w6.a_2.l(current.c(0L), S7.f_2.c0(current.l())),
                )
                (extra as e0_2).x(height)
                Unit
            }
        }
    }
}
